/*
 * Draws a horizontal bar split into colored segments, one per entry, each as wide as its pulse
 * value's share of the sum of all values.
 */
package com.elverel.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.elverel.app.data.model.StackColorDummy;

import java.util.ArrayList;
import java.util.Iterator;

public final class StackedColorView extends View {
    public Paint paint;
    public ArrayList<StackColorDummy> data;

    /**
     * Stores the list reference without invalidating. A null list draws nothing.
     */
    public final void setData(ArrayList<StackColorDummy> dataList) {
        this.data = dataList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.data != null) {
            double total = 0.0D;
            Iterable iterable = this.data;

            for (Object obj : iterable) {
                StackColorDummy dummy = (StackColorDummy) obj;
                total += (double) (float) dummy.getPulseValue();
            }

            // Each entry gets a horizontal segment proportional to its share of the total.
            float right = 0.0F;
            iterable = this.data;

            for (Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
                StackColorDummy dummy = (StackColorDummy) iterator.next();
                float left = right;
                // Color.parseColor throws on a color string it cannot parse.
                this.paint.setColor(Color.parseColor(dummy.getColor()));
                // For example, values 1 and 3 in a 400-pixel view give a total of 4, so the
                // segments span 0 to 100 and 100 to 400.
                right = (float) (left + (float) dummy.getPulseValue() / total * this.getWidth());
                // Each segment spans y from 0 to 40, whatever the view's height.
                canvas.drawRect(left, 40.0F, right, 0.0F, this.paint);
            }

        }
    }

    public StackedColorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new Paint();
    }
}
