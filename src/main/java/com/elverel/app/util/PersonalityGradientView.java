/*
 * Fills the whole view with a horizontal linear gradient of the colors passed to setColors. The
 * gradient runs from x=0 to the measured width with colors spaced evenly, and MIRROR tiling
 * reflects it beyond those ends. onDraw builds a fresh shader on each pass.
 */
package com.elverel.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PersonalityGradientView extends View {
    public Paint paint;
    public final Matrix matrix;
    public int[] colors;

    /**
     * Colors are parsed with Color.parseColor. A single color is duplicated so LinearGradient gets
     * two and the view fills solid.
     */
    public final void setColors(List<String> colorsList) {
        ArrayList tmp = new ArrayList();
        Iterator tmpIterator = colorsList.iterator();
        while (tmpIterator.hasNext()) {
            tmp.add(Integer.valueOf(Color.parseColor((String) tmpIterator.next())));
        }

        if (tmp.size() == 1) {
            tmp.add(tmp.get(0));
        }

        this.colors = CollectionsKt.toIntArray(tmp);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.setBackgroundColor(Color.TRANSPARENT);
        invalidate();
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Any exception while building or drawing the shader is swallowed and that frame draws
        // nothing, e.g. when fewer than two colors are set.
        try {
            LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, (float) this.getMeasuredWidth(), 0.0f, colors, null, Shader.TileMode.MIRROR);
            // setRotate(0) resets the matrix to identity on every draw, so the gradient stays
            // horizontal.
            this.matrix.setRotate(0.0F);
            linearGradient.setLocalMatrix(this.matrix);
            this.paint.setShader(linearGradient);
            canvas.drawPaint(this.paint);
        } catch (Exception ignored) {
        }

    }

    public PersonalityGradientView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint = new Paint(3);
        int[] tmpArr = new int[2];
        this.colors = tmpArr;
        Matrix tmpMatrix = new Matrix();
        this.matrix = tmpMatrix;
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.setBackgroundColor(Color.TRANSPARENT);
    }
}
