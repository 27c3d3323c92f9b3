// Stand-in for MPAndroidChart's PieDataSet: the entries and the drawing settings the app sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    /**
     * Empty until setColors, so getColor divides by zero; MPAndroidChart starts with a default
     * colour.
     */
    private final List<Integer> colors = new ArrayList<>();
    private final List<Integer> valueColors = new ArrayList<>();
    private float sliceSpace, selectionShift, valueTextSize;
    private ValueFormatter valueFormatter;

    public PieDataSet(List<PieEntry> entries, String label) { this.entries = entries; this.label = label; }

    public List<PieEntry> getEntries() { return entries; }
    public void setColors(int... colors) { this.colors.clear(); for (int c : colors) this.colors.add(c); }
    public int getColor(int index) { return colors.get(index % colors.size()); }
    public List<Integer> getValueColors() { return valueColors; }
    public float getSliceSpace() { return sliceSpace; }
    /**
     * Unclamped here; MPAndroidChart limits it to 0–20 dp.
     */
    public void setSliceSpace(float space) { sliceSpace = space; }
    public float getSelectionShift() { return selectionShift; }
    public void setSelectionShift(float shift) { selectionShift = shift; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
}
