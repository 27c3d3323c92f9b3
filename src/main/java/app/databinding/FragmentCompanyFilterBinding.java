/*
 * Binds fragment_company_filter. inflate creates the view with no parent and hands it to bind,
 * which finds four children one after another and falls through to a single throw if any is
 * absent. The loader is wrapped in a GifItemBinding, and the root must be a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/**
 * Layout fragment_company_filter: the search box, the select-all toggle, the company list and the
 * centre loader.
 */
public final class FragmentCompanyFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText etSearch;

  /**
   * A nested binding, not a View, built from the view found under R.id.progressBar.
   */
  @NonNull
  public final GifItemBinding progressBar;

  @NonNull
  public final RecyclerView rvCompanies;

  @NonNull
  public final TextView selectAll;

  public FragmentCompanyFilterBinding(@NonNull ConstraintLayout root, @NonNull EditText etSearch,
      @NonNull GifItemBinding progressBar, @NonNull RecyclerView rvCompanies,
      @NonNull TextView selectAll) {
    this.root = root;
    this.etSearch = etSearch;
    this.progressBar = progressBar;
    this.rvCompanies = rvCompanies;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCompanyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout attributes are dropped because no parent is passed; there is no overload
    // for attaching.
    return bind(inflater.inflate(R.layout.fragment_company_filter, null, false));
  }

  @NonNull
  public static FragmentCompanyFilterBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a failure at any depth reports the right resource name.
    int id = R.id.etSearch;
    EditText etSearch = ViewBindings.findChildViewById(rootView, id);
    if (etSearch != null) {
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar != null) {
        id = R.id.rvCompanies;
        RecyclerView rvCompanies = ViewBindings.findChildViewById(rootView, id);
        if (rvCompanies != null) {
          id = R.id.selectAll;
          TextView selectAll = ViewBindings.findChildViewById(rootView, id);
          if (selectAll != null) {
            // Built only when every lookup returned a view. The root cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new FragmentCompanyFilterBinding((ConstraintLayout) rootView, etSearch,
                GifItemBinding.bind(progressBar), rvCompanies, selectAll);
          }
        }
      }
    }
    // For example, with selectAll missing, the three earlier lookups pass, id is R.id.selectAll,
    // and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
