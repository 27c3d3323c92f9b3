/*
 * Binds the fragment_news screen. inflate builds the layout without a parent, looks up five child
 * ids in order, wraps the progressBar include in a GifItemBinding, and stores everything with the
 * RelativeLayout root. The first id not found stops the search and throws NullPointerException
 * naming it.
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

public final class FragmentNewsBinding implements ViewBinding {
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
    public final RecyclerView rvNews;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvNoRecord;

    public FragmentNewsBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loadMoreProgress,
            @NonNull GifItemBinding progressBar, @NonNull RecyclerView rvNews,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvNoRecord) {
        this.rootView = rootView;
        this.loadMoreProgress = loadMoreProgress;
        this.progressBar = progressBar;
        this.rvNews = rvNews;
        this.refreshLayout = refreshLayout;
        this.tvNoRecord = tvNoRecord;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_news, null, false);
        int id;
        // Each failed lookup breaks with id set to that view, so the error names it. For example,
        // with tvNoRecord absent the four earlier views are found and the message names
        // tvNoRecord.
        missingId: {
            id = R.id.pbFooter;
            // The local named progressBar holds the pbFooter ProgressBar and is passed as
            // loadMoreProgress, not as the progressBar field.
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar1 = ViewBindings.findChildViewById(root, id);
            if (progressBar1 == null) {
                break missingId;
            }
            // The include root is looked up as a View and wrapped by GifItemBinding.bind.
            GifItemBinding progressInclude = GifItemBinding.bind(progressBar1);

            // GifItemBinding.bind has already run when the lookups below start, so it is called
            // even if rvNews or a later view turns out to be missing.
            id = R.id.rvNews;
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

            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new FragmentNewsBinding((RelativeLayout) root, progressBar, progressInclude,
                    recyclerView, refreshLayout, emptyView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
