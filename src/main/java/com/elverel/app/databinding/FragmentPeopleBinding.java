/*
 * Inflates fragment_people and binds a TabLayout and a ViewPager under a ConstraintLayout root.
 * inflate passes the inflated view to bind, which searches for both ids. bind throws a
 * NullPointerException naming tabLayout if that view is absent, and viewPager otherwise; if both
 * are found, it calls the private constructor.
 */
package com.elverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elverel.app.R;
import com.google.android.material.tabs.TabLayout;

/** Layout fragment_people: the People tab's tabs (People, Buyer Group, Recommended) over their pager. */
public final class FragmentPeopleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The constructor is private, so bind and inflate are the only ways to get an instance, and
     * both check the two views first.
     */
    private FragmentPeopleBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The covariant override narrows the return type to ConstraintLayout, so callers can use the
     * root as one without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_people, null, false));
    }

    @NonNull
    public static FragmentPeopleBinding bind(@NonNull View rootView) {
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
        // Neither lookup short-circuits the other; if both fail, the ternary reports tabLayout.
        if (tabLayout == null || viewPager == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tabLayout == null ? R.id.tabLayout : R.id.viewPager));
        }
        // The cast assumes the layout's top element is a ConstraintLayout; otherwise it throws
        // ClassCastException.
        return new FragmentPeopleBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
}
