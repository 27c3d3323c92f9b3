// Stand-in for MPAndroidChart's chart legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {}
