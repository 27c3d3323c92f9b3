/*
 * Inflates fragment_dorne_rex_detail and binds its TabLayout and ViewPager to fields under a
 * ConstraintLayout root. inflate hands the inflated view to bind, which runs both lookups before
 * checking either one. bind then builds the instance through the public constructor.
 */
package com.elverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elverel.app.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Same shape as TabLayoutBinding. The viewpagerLyt argument is stored as viewPager, and getRoot
 * returns the ConstraintLayout root. Layout fragment_dorne_rex_detail: the buyer group's tabs over
 * their pager (DorneRexDetail).
 */
public final class FragmentDorneRexDetailBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    /**
     * The constructor is public, so a caller can build an instance from views it already holds. No
     * null checks happen here; only bind checks for missing views.
     */
    public FragmentDorneRexDetailBinding(ConstraintLayout root, TabLayout tabLayout, ViewPager viewpagerLyt) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewpagerLyt;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentDorneRexDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_dorne_rex_detail, null, false));
    }

    public static FragmentDorneRexDetailBinding bind(View rootView) {
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
        // Both lookups have already run. When both views are absent, the message names tabLayout
        // only, because the ternary tests it first.
        if (tabLayout == null || viewPager == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tabLayout == null ? R.id.tabLayout : R.id.viewPager));
        }
        // The root cast requires the layout's top element to be a ConstraintLayout; otherwise it
        // throws ClassCastException.
        return new FragmentDorneRexDetailBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
}
