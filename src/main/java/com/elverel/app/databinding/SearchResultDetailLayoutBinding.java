/*
 * Binds search_result_detail_layout to fields. inflate loads it without a parent and then calls
 * bind. bind looks up both views before checking them and throws NullPointerException naming the
 * missing one. It then casts the root to RelativeLayout. progressBar is a plain ProgressBar found
 * directly, not a nested binding.
 */
package com.elverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/** One search section in full: its list and the next-page progress. */
public final class SearchResultDetailLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvSearchResults;

    public SearchResultDetailLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSearchResults) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvSearchResults = rvSearchResults;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.search_result_detail_layout, null, false));
    }

    @NonNull
    public static SearchResultDetailLayoutBinding bind(@NonNull View rootView) {
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, R.id.rvSearchResults);
        // If both views are absent, the ternary names progressBar. rvSearchResults is reported
        // only when progressBar was found.
        if (progressBar == null || rvSearchResults == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(progressBar == null ? R.id.progressBar : R.id.rvSearchResults));
        }
        // A root that is not a RelativeLayout fails this cast with ClassCastException.
        return new SearchResultDetailLayoutBinding((RelativeLayout) rootView, progressBar, rvSearchResults);
    }
}
