/*
 * Wraps the views of the fragment_my_accounts layout in final fields so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * finds each required child by id in a fixed order, wraps the included loader in its own
 * GifItemBinding and builds the binding. A binding returned by bind therefore has every view
 * found; otherwise bind throws before any instance exists.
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
 * Binding for fragment_my_accounts: the "My Accounts (n)" label, the followed companies' grid in a
 * SwipeRefreshLayout, the empty text, the paging footer and the included GIF loader.
 */
public final class FragmentMyAccountsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView myAccounts;

  @NonNull
  public final TextView noResultFound;

  @NonNull
  public final ProgressBar pbFooter;

  @NonNull
  public final GifItemBinding progressBar;

  @NonNull
  public final RecyclerView rvCompany;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Stores the views as given and does no lookup or null check of its own, so a caller that skips
   * bind must pass views from the same inflated layout in this parameter order.
   */
  public FragmentMyAccountsBinding(@NonNull ConstraintLayout root, @NonNull TextView myAccounts,
      @NonNull TextView noResultFound, @NonNull ProgressBar pbFooter, @NonNull GifItemBinding progressBar,
      @NonNull RecyclerView rvCompany, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.myAccounts = myAccounts;
    this.noResultFound = noResultFound;
    this.pbFooter = pbFooter;
    this.progressBar = progressBar;
    this.rvCompany = rvCompany;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent. Passing the parent still lets the layout's root-level
    // layout_ attributes become layout params for it.
    View root = inflater.inflate(R.layout.fragment_my_accounts, parent, false);
    // A true attachToParent requires a non-null parent. The root is added after inflation and
    // before binding.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails it still holds the id that
    // failed and the message can name it. Example: if myAccounts and noResultFound are found but
    // pbFooter is not, control falls out of the nested ifs with id equal to the pbFooter id.
    int id = R.id.myAccounts;
    TextView myAccounts = ViewBindings.findChildViewById(rootView, id);
    if (myAccounts != null) {
      id = R.id.noResultFound;
      TextView noResultFound = ViewBindings.findChildViewById(rootView, id);
      if (noResultFound != null) {
        id = R.id.pbFooter;
        ProgressBar pbFooter = ViewBindings.findChildViewById(rootView, id);
        if (pbFooter != null) {
          id = R.id.progressBar;
          // The include's root is looked up as a plain View, and only the GifItemBinding built
          // from it is kept.
          View progressBar = ViewBindings.findChildViewById(rootView, id);
          if (progressBar != null) {
            id = R.id.rvCompany;
            RecyclerView rvCompany = ViewBindings.findChildViewById(rootView, id);
            if (rvCompany != null) {
              id = R.id.swipeRefreshLayout;
              SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
              if (swipeRefreshLayout != null) {
                // Casts rootView to ConstraintLayout, so a layout with a different root type
                // throws ClassCastException here even after all lookups succeed.
                return new FragmentMyAccountsBinding((ConstraintLayout) rootView, myAccounts, noResultFound,
                    pbFooter, GifItemBinding.bind(progressBar), rvCompany, swipeRefreshLayout);
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; the resource name of the failing id is put in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
