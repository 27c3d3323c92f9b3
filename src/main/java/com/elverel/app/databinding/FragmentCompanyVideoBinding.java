package com.elverel.app.databinding;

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

import app.databinding.GifItemBinding;

/** Binding for a company's videos tab: the paged list of fragment_news under the names the videos tab reads. */
public final class FragmentCompanyVideoBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootView;
    @NonNull public final ProgressBar pbFooter;
    @NonNull public final GifItemBinding progressBar;
    @NonNull public final RecyclerView rvNews;
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final TextView tvNoRecord;

    private FragmentCompanyVideoBinding(RelativeLayout rootView, ProgressBar pbFooter, GifItemBinding progressBar, RecyclerView rvNews,
            SwipeRefreshLayout swipeRefreshLayout, TextView tvNoRecord) {
        this.rootView = rootView;
        this.pbFooter = pbFooter;
        this.progressBar = progressBar;
        this.rvNews = rvNews;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNoRecord = tvNoRecord;
    }

    @Override @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompanyVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is fragment_news, the same resource FragmentNewsBinding and
        // FragmentPeopleVideosBinding inflate with the same five ids, so dropping any of these ids
        // from it makes all three throw.
        View root = inflater.inflate(R.layout.fragment_news, null, false);
        int[] ids = {R.id.pbFooter, R.id.progressBar, R.id.rvNews, R.id.swipeRefreshLayout, R.id.tvNoRecord};
        // Unlike the financials binding, this array holds only children; the root is passed to the
        // constructor on its own.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Indices follow the ids array: 0 pbFooter, 1 the progressBar include, 2 rvNews, 3
        // swipeRefreshLayout, 4 tvNoRecord. Reordering ids without changing these casts binds the
        // wrong view or throws ClassCastException.
        return new FragmentCompanyVideoBinding((RelativeLayout) root, (ProgressBar) views[0], GifItemBinding.bind(views[1]),
                (RecyclerView) views[2], (SwipeRefreshLayout) views[3], (TextView) views[4]);
    }
}
