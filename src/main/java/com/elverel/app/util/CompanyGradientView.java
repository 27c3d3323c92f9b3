/*
 * Strokes a rounded-rectangle outline with a sweep gradient centered on the view. Callers pass hex
 * color strings to setColors and gradient stops to setPositions, and onDraw rebuilds the path and
 * the SweepGradient from that state on every pass. The color array and the stop list must have the
 * same length at draw time, since SweepGradient rejects mismatched arrays. Both setters pad a
 * single entry to two.
 */
package com.elverel.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;


public final class CompanyGradientView extends View {
    /**
     * Local matrix of the gradient; it stays identity unless a caller changes it, so the sweep
     * keeps its default start angle.
     */
    public final Matrix matrix = new Matrix();
    public float gradientStrokeWidth = 30f;
    public int[] colors;
    public float strokeRadiusX;
    public float strokeRadiusY;
    public SweepGradient sweepGradient;
    public final Path path = new Path();
    /**
     * Flags value 3 combines anti-aliasing and bitmap filtering.
     */
    public final Paint paint = new Paint(3);
    public final ArrayList<Float> positions;

    /**
     * Each string goes through Color.parseColor, which throws on text it cannot parse. A single
     * color is doubled, e.g. ["#FF0000"] becomes two reds, so the gradient gets the two colors it
     * needs and draws a solid outline.
     */
    public final void setColors(List<String> list) {
        ArrayList arrayList = new ArrayList();
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            arrayList.add(Integer.valueOf(Color.parseColor(iterator.next())));
        }
        if (arrayList.size() == 1) {
            arrayList.add(arrayList.get(0));
        }
        this.colors = CollectionsKt.toIntArray(arrayList);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        setBackgroundColor(Color.TRANSPARENT);
        invalidate();
    }

    public final Paint getPaint() {
        return this.paint;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = new RectF(0f, 0f, (float) getWidth(), (float) getHeight());
        // Inset by 15 on each side, half the default 30 stroke width, so the stroke centered on
        // the path edge stays inside the view.
        rectF.inset(15.0f, 15.0f);
        this.path.reset();
        this.path.addRoundRect(rectF, this.strokeRadiusX, this.strokeRadiusY, Path.Direction.CW);
        // Center of the inset rect: a 200x100 view gives a rect of 15..185 by 15..85, so the
        // center is (100, 50).
        float width = (rectF.right + rectF.left) * 0.5f;
        float height = (rectF.bottom + rectF.top) * 0.5f;
        int[] colorArray = this.colors;
        ArrayList<Float> arrayList = this.positions;
        float[] positionArray = new float[arrayList.size()];
        Iterator<Float> iterator = arrayList.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            positionArray[i] = (iterator.next()).floatValue();
            i++;
        }
        this.sweepGradient = new SweepGradient(width, height, colorArray, positionArray);
        Matrix matrix = this.matrix;
        SweepGradient gradient = this.sweepGradient;
        gradient.setLocalMatrix(matrix);
        this.paint.setShader(this.sweepGradient);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.gradientStrokeWidth);
        canvas.drawPath(this.path, this.paint);
    }

    public final void setGradientStrokeWidth(float strokeWidth) {
        this.gradientStrokeWidth = strokeWidth;
    }

    /**
     * Copies the given values into the owned list. Unlike setColors this does not invalidate, so
     * new stops show on the next draw.
     */
    public final void setPositions(ArrayList<Float> arrayList) {
        this.positions.clear();
        this.positions.addAll(arrayList);
        if (this.positions.size() == 1) {
            ArrayList<Float> positionList = this.positions;
            positionList.add(positionList.get(0));
        }
    }

    public final void setStrokeRadiusX(float radiusX) {
        this.strokeRadiusX = radiusX;
    }

    public final void setStrokeRadiusY(float radiusY) {
        this.strokeRadiusY = radiusY;
    }

    public CompanyGradientView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int[] initialColors = {0, 0};
        this.colors = initialColors;
        this.positions = CollectionsKt.arrayListOf(new Float[]{Float.valueOf(0.5f), Float.valueOf(0.99f)});
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        setBackgroundColor(Color.TRANSPARENT);
    }
}
