/*
 * Slides a tab indicator between two tabs, easing its left and right edges with different curves.
 * For each offset it measures the indicator rects of the start and end tabs. It then picks the
 * leading edge from the direction of travel and interpolates each edge on its own, keeping the
 * indicator's top and bottom.
 */
package app.ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.animation.AnimationUtils;

public class SlideTabIndicator extends com.google.android.material.tabs.PublicTabIndicatorInterpolator {

    /**
     * Ease-in curve: 0 maps to 0, 1 to 1 and 0.5 to about 0.293, so it starts slowly.
     */
    public static float easeInSine(float x) {
        return (float) (1.0 - Math.cos((x * Math.PI) / 2));
    }

    @Override
    public void setIndicatorBoundsForOffset(TabLayout tabLayout, View startTab, View endTab, float fraction, Drawable indicator) {
        RectF startRect = com.google.android.material.tabs.PublicTabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTab);
        RectF endRect = com.google.android.material.tabs.PublicTabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTab);

        // The leading edge follows sine (0.5 gives about 0.707) and the trailing edge the ease-in,
        // so the indicator stretches mid-move. Going from 0..100 to 200..300 at fraction 0.5, left
        // is about 59 and right about 241.
        final boolean movingRight = startRect.left < endRect.left;

        final float leftFraction, rightFraction;
        if (movingRight) {
            leftFraction = easeInSine(fraction);
            rightFraction = (float) Math.sin((fraction * Math.PI) / 2);
        } else {
            leftFraction = (float) Math.sin((fraction * Math.PI) / 2);
            rightFraction = easeInSine(fraction);
        }

        indicator.setBounds(
                AnimationUtils.lerp((int) startRect.left, (int) endRect.left, leftFraction),
                indicator.getBounds().top,
                AnimationUtils.lerp((int) startRect.right, (int) endRect.right, rightFraction),
                indicator.getBounds().bottom
        );
    }
}
