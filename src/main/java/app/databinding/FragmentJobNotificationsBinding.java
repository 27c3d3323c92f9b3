/*
 * Binds the fragment_job_notifications layout. bind runs five nested lookups below a
 * ConstraintLayout root. When every view is found, it wraps the progressBar view with
 * GifItemBinding.bind and builds the binding; otherwise it throws, naming the id that failed. Only
 * the one-argument inflate exists here.
 */
package app.databinding;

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

/**
 * Layout fragment_job_notifications: the job-change list under pull-to-refresh, its empty text, the
 * centre loader and the paging footer.
 */
public final class FragmentJobNotificationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView noAlerts;

  @NonNull
  public final ProgressBar pbFooter;

  @NonNull
  public final GifItemBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentJobNotificationsBinding(@NonNull ConstraintLayout root, @NonNull TextView noAlerts,
      @NonNull ProgressBar pbFooter, @NonNull GifItemBinding progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.noAlerts = noAlerts;
    this.pbFooter = pbFooter;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentJobNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container. A caller that
    // needs them, or wants the root attached, must inflate the layout itself and call bind.
    return bind(inflater.inflate(R.layout.fragment_job_notifications, null, false));
  }

  @NonNull
  public static FragmentJobNotificationsBinding bind(@NonNull View rootView) {
    // Each nested if is entered only when the lookup before it succeeded, and id is reassigned
    // just before each lookup. Falling out of the nest therefore leaves id at the first missing
    // view.
    int id = R.id.noAlerts;
    TextView noAlerts = ViewBindings.findChildViewById(rootView, id);
    if (noAlerts != null) {
      id = R.id.pbFooter;
      ProgressBar pbFooter = ViewBindings.findChildViewById(rootView, id);
      if (pbFooter != null) {
        id = R.id.progressBar;
        // Kept as a plain View because it is handed on to GifItemBinding.bind rather than stored
        // directly.
        View progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
          id = R.id.recyclerView;
          RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
          if (recyclerView != null) {
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout != null) {
              return new FragmentJobNotificationsBinding((ConstraintLayout) rootView, noAlerts, pbFooter,
                  GifItemBinding.bind(progressBar), recyclerView, swipeRefreshLayout);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
