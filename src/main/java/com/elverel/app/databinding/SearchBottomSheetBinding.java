/*
 * Binds search_bottom_sheet to typed fields. inflate loads the layout without a parent and passes
 * the root to bind. bind checks six ids in order, stops with NullPointerException at the first one
 * missing, casts the views by index, and then builds the instance. A binding can also be made from
 * an already inflated sheet by calling bind directly.
 */
package com.elverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/** The search sheet: query box, close and refresh, recent searches and suggested topics. */
public final class SearchBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final ProgressBar pbSearch;
    @NonNull
    public final TextView refresh;
    @NonNull
    public final RecyclerView rvSearch;
    @NonNull
    public final RecyclerView rvTopics;

    public SearchBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull ImageView ivCancel,
            @NonNull ProgressBar pbSearch, @NonNull TextView refresh, @NonNull RecyclerView rvSearch, @NonNull RecyclerView rvTopics) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivCancel = ivCancel;
        this.pbSearch = pbSearch;
        this.refresh = refresh;
        this.rvSearch = rvSearch;
        this.rvTopics = rvTopics;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent overload. The root has no LayoutParams until it is added to a
        // container.
        return bind(inflater.inflate(R.layout.search_bottom_sheet, null, false));
    }

    @NonNull
    public static SearchBottomSheetBinding bind(@NonNull View rootView) {
        // rvSearch and rvTopics are both RecyclerViews. Swapping their ids here would not throw:
        // the two lists would silently trade fields in the constructor call below.
        int[] ids = {R.id.etSearch, R.id.ivCancel, R.id.pbSearch, R.id.refresh, R.id.rvSearch, R.id.rvTopics};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Only the first missing id is named, because the throw ends the loop.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The casts follow the ids order. For example, views[3] is refresh as a TextView, and the
        // root must be a LinearLayout.
        return new SearchBottomSheetBinding((LinearLayout) rootView, (EditText) views[0], (ImageView) views[1],
                (ProgressBar) views[2], (TextView) views[3], (RecyclerView) views[4], (RecyclerView) views[5]);
    }
}
