/*
 * Holds the tab strip and pager of the fragment_alert_container layout, found once by bind so
 * callers need no view lookups. inflate always inflates without a parent and then binds the
 * result.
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

/**
 * Layout fragment_alert_container: the tab strip and pager of the Alerts tab and of the alert filters.
 */
public final class FragmentAlertContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public FragmentAlertContainerBinding(@NonNull ConstraintLayout root, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAlertContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent layout params until the caller adds it
    // somewhere.
    return bind(inflater.inflate(R.layout.fragment_alert_container, null, false));
  }

  @NonNull
  public static FragmentAlertContainerBinding bind(@NonNull View rootView) {
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
    // When both views are missing, the message names tabLayout because it is checked first. The
    // viewPager id is reported only when the tab strip was found.
    if (tabLayout == null || viewPager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(tabLayout == null ? R.id.tabLayout : R.id.viewPager));
    }
    return new FragmentAlertContainerBinding((ConstraintLayout) rootView, tabLayout, viewPager);
  }
}
