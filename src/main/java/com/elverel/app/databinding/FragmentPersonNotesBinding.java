/*
 * Binds fragment_person_notes to fields. inflate loads the layout, attaching it only on request,
 * and passes the root to bind. bind looks views up with View.findViewById: first recyclerView,
 * then swipeRefreshLayout and noResultFound together. It throws NullPointerException with the
 * resource name of a missing view. rootView stays private and is reached only through getRoot.
 */
package com.elverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elverel.app.R;

/** Binding for fragment_person_notes: the notes list inside a SwipeRefreshLayout, and the no-notes text. */
public final class FragmentPersonNotesBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView noResultFound;

  private FragmentPersonNotesBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView noResultFound) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.noResultFound = noResultFound;
  }

  @Override @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. Attaching happens on the next line, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_person_notes, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentPersonNotesBinding bind(@NonNull View rootView) {
    // recyclerView is checked alone and first. If it and either other view are both missing, the
    // message names recyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recyclerView)));
    }
    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
    TextView noResultFound = (TextView) rootView.findViewById(R.id.noResultFound);
    // If both remaining views are absent, the ternary picks swipeRefreshLayout. noResultFound is
    // named only when swipeRefreshLayout was found.
    if (swipeRefreshLayout == null || noResultFound == null) {
      int id = swipeRefreshLayout == null ? R.id.swipeRefreshLayout : R.id.noResultFound;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast to FrameLayout, so a layout with another root type fails here with
    // ClassCastException.
    return new FragmentPersonNotesBinding((FrameLayout) rootView, swipeRefreshLayout, recyclerView, noResultFound);
  }
}
