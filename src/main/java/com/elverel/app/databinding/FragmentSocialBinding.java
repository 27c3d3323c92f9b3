/*
 * Binds the fragment_social screen. inflate creates the layout with no parent, then searches
 * pbFooter, progressBar, rvSocial, swipeRefreshLayout and tvNoRecord in that order. It turns the
 * progressBar include into a GifItemBinding and builds the binding on the RelativeLayout root. A
 * missing id ends the search with a NullPointerException carrying that id's resource name.
 */
package com.elverel.app.databinding;

import app.databinding.GifItemBinding;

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

public final class FragmentSocialBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ProgressBar loadMoreProgress;

    /**
     * Bound from the include with id progressBar (layout_progress_gif). loadMoreProgress is the
     * separate pbFooter view.
     */
    @NonNull
    public final GifItemBinding progressBar;

    @NonNull
    public final RecyclerView rvSocial;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvNoRecord;

    public FragmentSocialBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar loadMoreProgress, @NonNull GifItemBinding progressBar,
            @NonNull RecyclerView rvSocial, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView tvNoRecord) {
        this.rootView = rootView;
        this.loadMoreProgress = loadMoreProgress;
        this.progressBar = progressBar;
        this.rvSocial = rvSocial;
        this.refreshLayout = refreshLayout;
        this.tvNoRecord = tvNoRecord;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the view comes back detached and without parent-built
        // LayoutParams.
        View root = inflater.inflate(R.layout.fragment_social, null, false);
        int id;
        // A failed lookup leaves id at that view's id and breaks out. For example, a layout
        // without rvSocial throws naming rvSocial after pbFooter and progressBar were found.
        missingId: {
            id = R.id.pbFooter;
            // This local is the pbFooter ProgressBar, and it becomes loadMoreProgress.
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar1 = ViewBindings.findChildViewById(root, id);
            if (progressBar1 == null) {
                break missingId;
            }
            // The include is found as a plain View and handed to GifItemBinding.bind to build the
            // nested binding.
            GifItemBinding progressInclude = GifItemBinding.bind(progressBar1);

            // The include is already bound at this point, so GifItemBinding.bind runs even when
            // rvSocial or a later view is then found missing.
            id = R.id.rvSocial;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvNoRecord;
            TextView emptyView = ViewBindings.findChildViewById(root, id);
            if (emptyView == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root, or it throws ClassCastException.
            return new FragmentSocialBinding((RelativeLayout) root, progressBar, progressInclude,
                    recyclerView, refreshLayout, emptyView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
