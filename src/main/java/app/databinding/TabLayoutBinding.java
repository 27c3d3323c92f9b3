/*
 * Groups a ConstraintLayout root with a TabLayout and a ViewPager passed in by the caller; getRoot
 * hands back the root, and nothing here connects the tabs to the pager or checks the views for
 * null.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public TabLayoutBinding(ConstraintLayout root, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
