// Stand-in for MPAndroidChart's MPPointF: a point (x, y) in floats.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;

    public MPPointF(float x, float y) { this.x = x; this.y = y; }
}
