// Stand-in for MPAndroidChart's LineData: the chart's one data set.
package com.github.mikephil.charting.data;

public class LineData {
    private final LineDataSet dataSet;

    public LineData(LineDataSet dataSet) { this.dataSet = dataSet; }

    public LineDataSet getDataSet() { return dataSet; }
}
