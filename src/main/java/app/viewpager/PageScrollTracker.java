/*
 * Turns scroll callbacks, given as a position plus a fractional offset, into a pair of adjacent
 * pages and the fraction between them, which it reports through updateOffsets. It remembers the
 * previous pair between calls and deactivates pages that leave the pair. Subclasses supply the
 * page count and the two hooks.
 */
package app.viewpager;

import java.util.Iterator;

import app.util.AppUtils;

import kotlin.collections.IntIterator;

import kotlin.ranges.IntRange;

public abstract class PageScrollTracker {

    public int previousFirst = -1;
    public int previousSecond = -1;

    public abstract int getCount();

    public abstract void updateOffsets(int first, int second, float offset);

    public abstract void deactivatePage(int index);

    public final void onPageScrolled(int position, float positionOffset) {
        float index = position + positionOffset;
        float lastIndex = getCount() - 1;
        // at the last page, pair it with the page before it
        if (index == lastIndex) {
            // With 3 pages and index 2.0, this gives 1.9999, so first is 1, second is 2 and the
            // offset is about 0.9999.
            index = lastIndex - 0.0001f;
        }
        int first = (int) index;
        int second = first + 1;
        // only when both pages are in range
        if (!(second > lastIndex || first < 0)) {
            // index % 1 is the fractional part, so an index of 1.25 reports an offset of 0.25.
            updateOffsets(first, second, index % 1);
            // skip on the first scroll event
            if (previousFirst != -1) {
                // if scrolling forwards
                if (first > previousFirst) {
                    // Pages from previousFirst up to first, as produced by AppUtils.rangeUntil,
                    // are deactivated.
                    Iterator it = AppUtils.rangeUntil(previousFirst, first).iterator();
                    while (it.hasNext()) {
                        deactivatePage(((IntIterator) it).nextInt());
                    }
                }
                // if scrolling backwards
                if (second < previousSecond) {
                    deactivatePage(previousSecond);
                    // This covers the pages strictly between the new second and previousSecond.
                    // For example, moving from the pair (3,4) to (1,2) deactivates page 4 and then
                    // page 3.
                    Iterator it2 = new IntRange(second + 1, previousSecond - 1).iterator();
                    while (it2.hasNext()) {
                        deactivatePage(((IntIterator) it2).nextInt());
                    }
                }
            }
            previousFirst = first;
            previousSecond = second;
        }
    }
}
