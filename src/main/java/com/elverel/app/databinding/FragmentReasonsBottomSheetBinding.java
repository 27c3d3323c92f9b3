/*
 * Binds fragment_reasons_bottom_sheet to typed fields. inflate loads the layout, attaches it only
 * on request, and calls bind. bind loops over six ids in a fixed order and throws
 * NullPointerException at the first id not found. It then casts each view by its index and wraps
 * the progress include in a GifItemBinding. The constructor is public, so an instance can also be
 * built from views gathered elsewhere; only bind checks that they exist.
 */
package com.elverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.GifItemBinding;
import com.elverel.app.R;

/** Layout fragment_reasons_bottom_sheet: the views the screen's code reads. */
public final class FragmentReasonsBottomSheetBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView imageViewCancel;
    @NonNull
    public final TextView noResultFound;
    @NonNull
    public final ProgressBar pbFooter;
    @NonNull
    public final GifItemBinding progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentReasonsBottomSheetBinding(RelativeLayout rootView, ImageView imageViewCancel, TextView noResultFound, ProgressBar pbFooter, GifItemBinding progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.imageViewCancel = imageViewCancel;
        this.noResultFound = noResultFound;
        this.pbFooter = pbFooter;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReasonsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReasonsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false. The parent only supplies LayoutParams, and the
        // conditional addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_reasons_bottom_sheet, parent, false);
        // A true flag needs a non-null parent. The one-argument inflate passes null with false, so
        // it skips this step.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReasonsBottomSheetBinding bind(@NonNull View rootView) {
        // The position in this array is the index used in the constructor call below. For example,
        // progressBar is index 3 and swipeRefreshLayout is index 5. Reordering ids without
        // reordering the casts gives ClassCastException or wrong fields.
        int[] ids = {R.id.imageView_cancel, R.id.noResultFound, R.id.pbFooter, R.id.progressBar, R.id.recyclerView, R.id.swipeRefreshLayout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Only the first missing id is reported, because the loop stops at the throw.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // views[3] is passed through GifItemBinding.bind, so the field holds a nested binding
        // rather than the include view itself.
        return new FragmentReasonsBottomSheetBinding((RelativeLayout) rootView, (ImageView) views[0], (TextView) views[1], (ProgressBar) views[2], GifItemBinding.bind(views[3]), (RecyclerView) views[4], (SwipeRefreshLayout) views[5]);
    }
}
