/*
 * Wraps a tab strip and a pager under a ConstraintLayout root. inflate creates the layout with no
 * parent and passes its root to bind, which finds both children and builds the binding, throwing
 * if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/**
 * Holds a TabLayout and a ViewPager under a ConstraintLayout root. All three are final and set
 * only by the constructor. Layout fragment_company (the Companies tab).
 */
public final class TabViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public TabViewPagerBinding(@NonNull ConstraintLayout root, @NonNull TabLayout tabLayout,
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
  public static TabViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned view is the layout's own root and is not attached; the caller
    // places it.
    return bind(inflater.inflate(R.layout.fragment_company, null, false));
  }

  @NonNull
  public static TabViewPagerBinding bind(@NonNull View rootView) {
    // Both lookups run before any check. They need no cast because findChildViewById returns the
    // type of the variable it is assigned to.
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
    if (tabLayout == null || viewPager == null) {
      // When both views are missing, the message names tabLayout because the ternary prefers it;
      // viewPager's id is reported only when it is the one missing.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(tabLayout == null ? R.id.tabLayout : R.id.viewPager));
    }
    return new TabViewPagerBinding((ConstraintLayout) rootView, tabLayout, viewPager);
  }
}
