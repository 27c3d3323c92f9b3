/*
 * Wraps the views of the fragment_recommended3 layout, rooted at a ConstraintLayout, in final
 * fields. The two inflate overloads create the layout and pass its root to bind. bind looks up
 * five children through nested null checks and returns a full binding, or throws naming the id
 * that was not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/**
 * Binding for fragment_recommended3: the recommended companies' grid in a SwipeRefreshLayout, the
 * empty text, the paging footer and the included GIF loader.
 */
public final class FragmentRecommended3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView noResults;

  @NonNull
  public final ProgressBar pbFooter;

  @NonNull
  public final GifItemBinding progressBar;

  @NonNull
  public final RecyclerView rvCompanyRecommended;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Assigns fields only; no view is looked up or checked here, so callers bypassing bind must pass
   * this layout's views in order.
   */
  public FragmentRecommended3Binding(@NonNull ConstraintLayout root, @NonNull TextView noResults,
      @NonNull ProgressBar pbFooter, @NonNull GifItemBinding progressBar,
      @NonNull RecyclerView rvCompanyRecommended, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.noResults = noResults;
    this.pbFooter = pbFooter;
    this.progressBar = progressBar;
    this.rvCompanyRecommended = rvCompanyRecommended;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRecommended3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommended3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent, if any, only sets
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_recommended3, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentRecommended3Binding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after the nested ifs fall through it holds the first id
    // that failed. Example: if noResults and pbFooter are found but progressBar is not, the
    // message names the progressBar id and the last two ids are never searched.
    int id = R.id.noResults;
    TextView noResults = ViewBindings.findChildViewById(rootView, id);
    if (noResults != null) {
      id = R.id.pbFooter;
      ProgressBar pbFooter = ViewBindings.findChildViewById(rootView, id);
      if (pbFooter != null) {
        id = R.id.progressBar;
        // The include's root is kept only long enough to build its GifItemBinding.
        View progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
          id = R.id.rvCompanyRecommended;
          RecyclerView rvCompanyRecommended = ViewBindings.findChildViewById(rootView, id);
          if (rvCompanyRecommended != null) {
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout != null) {
              // The ConstraintLayout cast throws ClassCastException for any other root type.
              return new FragmentRecommended3Binding((ConstraintLayout) rootView, noResults, pbFooter,
                  GifItemBinding.bind(progressBar), rvCompanyRecommended, swipeRefreshLayout);
            }
          }
        }
      }
    }
    // Only reached when some lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
