// Stand-in for MPAndroidChart's PieChart (the library is not served on Maven Central): only the
// members the app calls; it draws the data set's slices in its colours, sized by their values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Draws a full pie from the first set, with slices clockwise from the top. It has none of
 * MPAndroidChart's default centre hole, labels or legend, and the display switches below do
 * nothing.
 */
public class PieChart extends View {
    private PieData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public PieData getData() { return data; }
    public void setData(PieData data) { this.data = data; invalidate(); }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setUsePercentValues(boolean enabled) {}
    public void setDrawSliceText(boolean enabled) {}
    public void setDrawMarkers(boolean enabled) {}
    public void setDrawEntryLabels(boolean enabled) {}
    public void notifyDataSetChanged() { invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSets().isEmpty()) return;
        java.util.List<PieEntry> entries = data.getDataSets().get(0).getEntries();
        float total = 0;
        for (PieEntry e : entries) total += e.getValue();
        float size = Math.min(getWidth(), getHeight()), start = -90;
        RectF oval = new RectF(0, 0, size, size);
        for (int i = 0; i < entries.size() && total > 0; i++) {
            float sweep = 360 * entries.get(i).getValue() / total;
            paint.setColor(data.getDataSets().get(0).getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
