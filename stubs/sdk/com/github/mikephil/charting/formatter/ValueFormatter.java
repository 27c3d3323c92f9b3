// Stand-in for MPAndroidChart's ValueFormatter: a value's label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
