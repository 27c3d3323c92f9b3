/*
 * Routes a click either to a social feed adapter's item callback or to a dots indicator's pager,
 * chosen by mode. Modes 0 and 1 pass the index with an empty label to the adapter's callback. Any
 * other mode moves the indicator's pager to the clicked dot.
 */
package app.feed;

import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class IndicatorClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * A SocialFeedAdapter for modes 0 and 1 and a SpringDotsIndicator otherwise; any other pairing
     * makes the cast in onClick fail.
     */
    public final Object target;
    public final int index;

    public IndicatorClickListener(Object target, int index, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SocialFeedAdapter adapter = (SocialFeedAdapter) this.target;
                int i = index;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.onItemClick.invoke(i, "");
                return;
            }
            case 1: {
                SocialFeedAdapter adapter = (SocialFeedAdapter) this.target;
                int i = index;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.onItemClick.invoke(i, "");
                return;
            }
            default: {
                SpringDotsIndicator indicator = (SpringDotsIndicator) this.target;
                int index = this.index;
                int indicatorField = SpringDotsIndicator.$stable;
                Intrinsics.checkNotNullParameter(indicator, "this$0");
                // Clicks are ignored unless the dots are clickable and index is below the pager's
                // count. A missing pager counts as zero pages, so with no pager nothing moves.
                if (indicator.getDotsClickable()) {
                    BaseDotsIndicator.Pager pager = indicator.getPager();
                    if (index < (pager != null ? pager.getCount() : 0)) {
                        BaseDotsIndicator.Pager targetPager = indicator.getPager();
                        Intrinsics.checkNotNull(targetPager);
                        targetPager.setCurrentItem(index, true);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
