/*
 * Binds the fragment_feed layout. inflate builds the view tree, and bind finds the tab layout and
 * the view pager under the ConstraintLayout root. It returns them in a binding, or throws if
 * either is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/**
 * Binding for fragment_feed: a TabLayout and a ViewPager under a ConstraintLayout root. All three are final and set
 * only by the constructor.
 */
public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public FragmentFeedBinding(@NonNull ConstraintLayout root, @NonNull TabLayout tabLayout,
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
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The inflate call above only uses parent for layout params.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // id always holds the lookup just tried. If tab_layout is found but viewPager is not, the
    // message names viewPager, not tab_layout.
    int id = R.id.tab_layout;
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
    if (tabLayout != null) {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager != null) {
        // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
        // ClassCastException here.
        return new FragmentFeedBinding((ConstraintLayout) rootView, tabLayout, viewPager);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
