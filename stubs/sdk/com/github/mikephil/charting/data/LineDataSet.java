// Stand-in for MPAndroidChart's LineDataSet: the points of one line and its fill.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    private final String label;
    private Drawable fillDrawable;
    private boolean drawFilled;

    /**
     * Null entries stay null here; MPAndroidChart's DataSet swaps in an empty list.
     */
    public LineDataSet(List<Entry> entries, String label) { this.entries = entries; this.label = label; }

    public List<Entry> getEntries() { return entries; }
    public String getLabel() { return label; }
    public Drawable getFillDrawable() { return fillDrawable; }
    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
}
