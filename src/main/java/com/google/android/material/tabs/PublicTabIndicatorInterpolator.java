package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Material's TabIndicatorInterpolator made public for the app's indicators (the library class and
 * its members are package-private): its tab bounds helper, and its hook that places the indicator
 * between two tabs.
 */
public abstract class PublicTabIndicatorInterpolator extends TabIndicatorInterpolator {

    public static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        return TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, tab);
    }

    @Override
    public abstract void setIndicatorBoundsForOffset(TabLayout tabLayout, View startTab, View endTab, float fraction, Drawable indicator);
}
