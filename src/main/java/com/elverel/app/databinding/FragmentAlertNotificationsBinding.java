/*
 * Holds typed references to seven child views of fragment_alert_notifications, plus a nested
 * GifItemBinding for its included loader, so fragment code can drive them directly. inflate
 * inflates without a parent and passes the root to bind. bind looks up the children one by one and
 * builds the binding only after every lookup has succeeded. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.elverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;
import com.elverel.app.util.StackedColorView;

import app.databinding.GifItemBinding;

/**
 * Layout fragment_alert_notifications: the pulse bar over the alert list under pull-to-refresh, its
 * empty text, the play button, the centre loader and the paging footer.
 */
public final class FragmentAlertNotificationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView noAlerts;

  @NonNull
  public final ProgressBar pbFooter;

  @NonNull
  public final TextView playAudio;

  /**
   * Wraps the included layout found under the progressBar id rather than a single view, so its
   * inner views are reached through this nested binding.
   */
  @NonNull
  public final GifItemBinding progressBar;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final StackedColorView spotlightBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentAlertNotificationsBinding(@NonNull ConstraintLayout root, @NonNull TextView noAlerts,
      @NonNull ProgressBar pbFooter, @NonNull TextView playAudio, @NonNull GifItemBinding progressBar,
      @NonNull RecyclerView rvNews, @NonNull StackedColorView spotlightBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.noAlerts = noAlerts;
    this.pbFooter = pbFooter;
    this.playAudio = playAudio;
    this.progressBar = progressBar;
    this.rvNews = rvNews;
    this.spotlightBar = spotlightBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAlertNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_alert_notifications, null, false));
  }

  @NonNull
  public static FragmentAlertNotificationsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup fails it still holds that view's id
    // for the error. For example, if rvNews is missing, the nested checks fall through with id
    // equal to R.id.rvNews, and the views found before it are dropped.
    int id = R.id.noAlerts;
    TextView noAlerts = ViewBindings.findChildViewById(rootView, id);
    if (noAlerts != null) {
      id = R.id.pbFooter;
      ProgressBar pbFooter = ViewBindings.findChildViewById(rootView, id);
      if (pbFooter != null) {
        id = R.id.playAudio;
        TextView playAudio = ViewBindings.findChildViewById(rootView, id);
        if (playAudio != null) {
          id = R.id.progressBar;
          // Fetched as a plain View; the nested binding is made from it only after all the other
          // lookups pass.
          View progressBar = ViewBindings.findChildViewById(rootView, id);
          if (progressBar != null) {
            id = R.id.rvNews;
            RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
            if (rvNews != null) {
              id = R.id.spotlightBar;
              StackedColorView spotlightBar = ViewBindings.findChildViewById(rootView, id);
              if (spotlightBar != null) {
                id = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                if (swipeRefreshLayout != null) {
                  // The root is cast to ConstraintLayout, so bind expects the layout's top-level
                  // view; passing any other view fails with a ClassCastException.
                  return new FragmentAlertNotificationsBinding((ConstraintLayout) rootView, noAlerts,
                      pbFooter, playAudio, GifItemBinding.bind(progressBar), rvNews, spotlightBar,
                      swipeRefreshLayout);
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
