package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Material's TabIndicatorInterpolator under the name the app's indicators use (the library class is
 * package-private): a is its tab bounds helper, b its hook that places the indicator between two tabs.
 */
public abstract class a_2 extends TabIndicatorInterpolator {

    public static RectF a(TabLayout tabLayout, View tab) {
        return calculateIndicatorWidthForTab(tabLayout, tab);
    }

    public abstract void b(TabLayout tabLayout, View startTab, View endTab, float fraction, Drawable indicator);

    @Override
    void setIndicatorBoundsForOffset(TabLayout tabLayout, View startTab, View endTab, float fraction, Drawable indicator) {
        b(tabLayout, startTab, endTab, fraction, indicator);
    }
}
