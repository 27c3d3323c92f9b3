// Stand-in for MPAndroidChart's Highlight: which point of a chart is highlighted.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
