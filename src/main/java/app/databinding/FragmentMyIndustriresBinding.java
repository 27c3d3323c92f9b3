/*
 * Holds the views of the fragment_my_industrires layout, rooted at a RelativeLayout. The single
 * inflate inflates without a parent and passes the result to bind. bind looks up five required
 * children by id in order and builds the binding, or throws naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elverel.app.R;

/** Binding for fragment_my_industrires: the views its screen names. */
public final class FragmentMyIndustriresBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView myAccounts;
    @NonNull
    public final RecyclerView rvMyIndustory;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final ProgressBar pbFooter;
    @NonNull
    public final GifItemBinding progressBar;

    /**
     * Assigns the views without checking them, so callers other than bind must supply non-null
     * views from this layout in the parameter order shown.
     */
    public FragmentMyIndustriresBinding(@NonNull RelativeLayout rootView, @NonNull TextView myAccounts, @NonNull RecyclerView rvMyIndustory, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ProgressBar pbFooter, @NonNull GifItemBinding progressBar) {
        this.rootView = rootView;
        this.myAccounts = myAccounts;
        this.rvMyIndustory = rvMyIndustory;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.pbFooter = pbFooter;
        this.progressBar = progressBar;
    }

    /**
     * Narrows the return type to RelativeLayout, so callers get the root typed without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyIndustriresBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so root-level layout_ attributes are not turned into layout
        // params here and the caller must attach the root itself. There is no overload that takes
        // a parent.
        return bind(inflater.inflate(R.layout.fragment_my_industrires, null, false));
    }

    @NonNull
    public static FragmentMyIndustriresBinding bind(@NonNull View root) {
        int id;
        // The labeled block lets each failed lookup jump straight to the throw below with id still
        // set to the id that failed. The only way out of the block without breaking is the return.
        missingId: {
            id = R.id.myAccounts;
            TextView myAccounts = ViewBindings.findChildViewById(root, id);
            if (myAccounts == null) {
                break missingId;
            }
            id = R.id.rvMyIndustory;
            RecyclerView rvMyIndustory = ViewBindings.findChildViewById(root, id);
            if (rvMyIndustory == null) {
                break missingId;
            }
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(root, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.pbFooter;
            ProgressBar pbFooter = ViewBindings.findChildViewById(root, id);
            if (pbFooter == null) {
                break missingId;
            }
            id = R.id.progressBar;
            View progressBarView = ViewBindings.findChildViewById(root, id);
            if (progressBarView == null) {
                break missingId;
            }
            // The included layout's root is wrapped in its own GifItemBinding, and its views are
            // reached through the progressBar field.
            GifItemBinding progressBar = GifItemBinding.bind(progressBarView);
            // Casting root to RelativeLayout throws ClassCastException if the layout's root is
            // another type.
            return new FragmentMyIndustriresBinding((RelativeLayout) root, myAccounts, rvMyIndustory, swipeRefreshLayout, pbFooter, progressBar);
        }
        // Example: if myAccounts is found but rvMyIndustory is not, the break leaves id at the
        // rvMyIndustory id and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
