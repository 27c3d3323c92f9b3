// Stand-in for MPAndroidChart's PercentFormatter: a value as a percentage with one decimal.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter extends ValueFormatter {
    public PercentFormatter(PieChart chart) {}

    @Override
    public String getFormattedValue(float value) { return String.format(java.util.Locale.US, "%.1f %%", value); }
}
