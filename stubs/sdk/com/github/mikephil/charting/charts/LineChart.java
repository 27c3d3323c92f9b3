// Stand-in for MPAndroidChart's LineChart (the library is not served on Maven Central): only the
// members the app calls; it draws the data set's points as a line scaled to the view, filled below
// with the set's fill drawable when filling is on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

/**
 * Draws the set's points as one line stretched to the whole view, without the axes, grid or labels
 * that MPAndroidChart adds.
 */
public class LineChart extends View {
    private LineData data;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFF1565C0);
    }

    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        // Null data draws nothing here, whereas MPAndroidChart paints its no-data text.
        if (data == null || data.getDataSet().getEntries().size() < 2) return;
        List<Entry> entries = data.getDataSet().getEntries();
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Entry e : entries) {
            minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX());
            minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY());
        }
        float w = getWidth(), h = getHeight(), dx = Math.max(maxX - minX, 1e-6f), dy = Math.max(maxY - minY, 1e-6f);
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = (entries.get(i).getX() - minX) / dx * w, y = h - (entries.get(i).getY() - minY) / dy * h;
            if (i == 0) line.moveTo(x, y); else line.lineTo(x, y);
        }
        if (data.getDataSet().isDrawFilledEnabled() && data.getDataSet().getFillDrawable() != null) {
            canvas.save();
            Path fill = new Path(line);
            fill.lineTo(w, h);
            fill.lineTo(0, h);
            fill.close();
            canvas.clipPath(fill);
            data.getDataSet().getFillDrawable().setBounds(0, 0, (int) w, (int) h);
            data.getDataSet().getFillDrawable().draw(canvas);
            canvas.restore();
        }
        canvas.drawPath(line, paint);
    }
}
