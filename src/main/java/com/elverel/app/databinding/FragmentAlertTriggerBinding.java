/*
 * Holds the trigger list, its two text views and the included loader of fragment_alert_trigger.
 * bind checks the four children in order and builds the binding only when all of them were found.
 * If one is missing, the id last tried is named in a NullPointerException. inflate uses no parent
 * and binds the inflated root.
 */
package com.elverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

import app.databinding.GifItemBinding;

/**
 * Layout fragment_alert_trigger: the trigger grid, its heading, the select-all toggle and the
 * centre loader.
 */
public final class FragmentAlertTriggerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A nested binding over the included layout under the progressBar id, created from that layout's
   * root view in bind.
   */
  @NonNull
  public final GifItemBinding progressBar;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvSelectAll;

  public FragmentAlertTriggerBinding(@NonNull ConstraintLayout root,
      @NonNull GifItemBinding progressBar, @NonNull RecyclerView rvFilters,
      @NonNull TextView tvSales, @NonNull TextView tvSelectAll) {
    this.root = root;
    this.progressBar = progressBar;
    this.rvFilters = rvFilters;
    this.tvSales = tvSales;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAlertTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_alert_trigger, null, false));
  }

  @NonNull
  public static FragmentAlertTriggerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so when the nested checks fall through, id names the first
    // missing child. For example, with tvSales absent the error names tvSales, and tvSelectAll is
    // never looked up.
    int id = R.id.progressBar;
    View progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar != null) {
      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters != null) {
        id = R.id.tvSales;
        TextView tvSales = ViewBindings.findChildViewById(rootView, id);
        if (tvSales != null) {
          id = R.id.tvSelectAll;
          TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
          if (tvSelectAll != null) {
            return new FragmentAlertTriggerBinding((ConstraintLayout) rootView,
                GifItemBinding.bind(progressBar), rvFilters, tvSales, tvSelectAll);
          }
        }
      }
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
