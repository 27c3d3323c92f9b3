// Stand-in for MPAndroidChart's PieData: the chart's one data set.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieData {
    private final List<PieDataSet> dataSets = new ArrayList<>();

    public PieData(PieDataSet dataSet) { dataSets.add(dataSet); }

    public List<PieDataSet> getDataSets() { return dataSets; }
}
