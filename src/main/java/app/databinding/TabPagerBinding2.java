package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Same shape as TabLayoutBinding. The viewpagerLyt argument is stored as viewPager, and getRoot
 * returns the ConstraintLayout root.
 */
public final class TabPagerBinding2 implements ViewBinding {
    public final ConstraintLayout root;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public TabPagerBinding2(ConstraintLayout root, TabLayout tabLayout, ViewPager viewpagerLyt) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewpagerLyt;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
