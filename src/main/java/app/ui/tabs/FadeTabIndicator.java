package app.ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.animation.AnimationUtils;

public class FadeTabIndicator extends com.google.android.material.tabs.PublicTabIndicatorInterpolator {

    @Override
    public void setIndicatorBoundsForOffset(TabLayout tabLayout, View startTab, View endTab, float value, Drawable indicator) {

        // Below halfway the indicator sits under the start tab. From halfway on it sits under the
        // end tab.
        RectF tabRect = calculateIndicatorWidthForTab(tabLayout, value < 0.5 ? startTab : endTab);

        // Both branches split at the same 0.5 as the tab choice, so the alpha ramp turns around
        // exactly when the indicator jumps tabs.
        float alpha = value < 0.5f
                ? AnimationUtils.lerp(1, 0, 0, 0.5f, value)
                : AnimationUtils.lerp(0, 1, 0.5f, 1, value);

        indicator.setBounds((int) tabRect.left, indicator.getBounds().top, (int) tabRect.right, indicator.getBounds().bottom);
        indicator.setAlpha((int) (alpha * 0xFF)); // As alpha is a float ranging from 0 to 1, multiply it by the max value of an 8-bit unsigned integer to convert it to an integer in the range 0 to 255.
    }
}
