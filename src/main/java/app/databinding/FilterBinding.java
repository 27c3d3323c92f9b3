/*
 * Binds fragment_filter. inflate inflates without a parent and passes the view to bind, which
 * looks up eight children in turn and, if all exist, builds the binding with the loader wrapped in
 * its own GifItemBinding. The lookups nest, and id always holds the last ID tried, so after any
 * failure the thrown message names the view that was missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/**
 * Layout fragment_filter: the trigger filters grid with its heading and select-all toggle, the
 * companies list of the alert mode with its own, the alert description and the centre loader.
 */
public final class FilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final TextView alertDesc;
  /**
   * The progressBar include is kept as its own binding, built by GifItemBinding.bind on the found
   * view, so callers reach the loader through that binding rather than a raw View.
   */
  @NonNull
  public final GifItemBinding progressBar;
  @NonNull
  public final RecyclerView rvCompanies;
  @NonNull
  public final RecyclerView rvFilters;
  @NonNull
  public final TextView tvSales;
  @NonNull
  public final TextView tvSales2;
  @NonNull
  public final TextView tvSelectAll;
  @NonNull
  public final TextView tvSelectAll2;

  public FilterBinding(@NonNull ConstraintLayout root, @NonNull TextView alertDesc,
      @NonNull GifItemBinding progressBar, @NonNull RecyclerView rvCompanies,
      @NonNull RecyclerView rvFilters, @NonNull TextView tvSales, @NonNull TextView tvSales2,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectAll2) {
    this.root = root;
    this.alertDesc = alertDesc;
    this.progressBar = progressBar;
    this.rvCompanies = rvCompanies;
    this.rvFilters = rvFilters;
    this.tvSales = tvSales;
    this.tvSales2 = tvSales2;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectAll2 = tvSelectAll2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes from the XML are ignored until the view
    // is added to a container.
    return bind(inflater.inflate(R.layout.fragment_filter, null, false));
  }

  @NonNull
  public static FilterBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when one returns null, the code after the nested ifs
    // names the ID tried last.
    int id = R.id.alertDesc;
    TextView alertDesc = ViewBindings.findChildViewById(rootView, id);
    if (alertDesc != null) {
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar != null) {
        id = R.id.rvCompanies;
        RecyclerView rvCompanies = ViewBindings.findChildViewById(rootView, id);
        if (rvCompanies != null) {
          id = R.id.rvFilters;
          RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
          if (rvFilters != null) {
            id = R.id.tvSales;
            TextView tvSales = ViewBindings.findChildViewById(rootView, id);
            if (tvSales != null) {
              id = R.id.tvSales2;
              TextView tvSales2 = ViewBindings.findChildViewById(rootView, id);
              if (tvSales2 != null) {
                id = R.id.tvSelectAll;
                TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
                if (tvSelectAll != null) {
                  id = R.id.tvSelectAll2;
                  TextView tvSelectAll2 = ViewBindings.findChildViewById(rootView, id);
                  if (tvSelectAll2 != null) {
                    // Casts the root to ConstraintLayout; any other root type throws
                    // ClassCastException. GifItemBinding.bind runs only after all eight lookups
                    // succeed, so its own failure is reported after them.
                    return new FilterBinding((ConstraintLayout) rootView, alertDesc,
                        GifItemBinding.bind(progressBar), rvCompanies, rvFilters, tvSales,
                        tvSales2, tvSelectAll, tvSelectAll2);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. For example, if rvFilters is missing, id equals
    // R.id.rvFilters and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
