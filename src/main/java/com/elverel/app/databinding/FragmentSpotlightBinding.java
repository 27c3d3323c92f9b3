/*
 * Binds fragment_spotlight to typed fields. inflate loads the layout without a parent and then, in
 * a labeled block, looks up three ids in order. Before each lookup it stores that id in a shared
 * local. A missing view breaks to one throw that names the stored id. When all three are present,
 * the root is cast to FrameLayout and passed with the views to the public constructor.
 */
package com.elverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/**
 * Binding for fragment_spotlight: a FrameLayout holding a ProgressBar, a RecyclerView and a
 * SwipeRefreshLayout.
 */
public final class FragmentSpotlightBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar pbFooter;

    @NonNull
    public final RecyclerView spotLightRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Public, so an instance can be built from any views. Only inflate checks that they came from
     * the layout.
     */
    public FragmentSpotlightBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbFooter,
            @NonNull RecyclerView spotLightRecyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.pbFooter = pbFooter;
        this.spotLightRecyclerView = spotLightRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no bind or parent variant. The root has no LayoutParams until the caller adds it to
     * a container.
     */
    @NonNull
    public static FragmentSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_spotlight, null, false);
        // Set before every lookup so that, after a break, it holds the id that failed.
        int id;
        // The only normal exit is the return inside this block. Any null lookup jumps past it to
        // the throw.
        missingId: {
            id = R.id.pbFooter;
            // The generic return type is inferred from this variable. A view of another class
            // under this id raises ClassCastException here instead of taking the missing path.
            ProgressBar pbFooter = ViewBindings.findChildViewById(root, id);
            if (pbFooter == null) {
                break missingId;
            }
            id = R.id.spotLightRecyclerView;
            RecyclerView spotLightRecyclerView = ViewBindings.findChildViewById(root, id);
            if (spotLightRecyclerView == null) {
                break missingId;
            }
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(root, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            return new FragmentSpotlightBinding((FrameLayout) root, pbFooter, spotLightRecyclerView,
                    swipeRefreshLayout);
        }
        // Example: if spotLightRecyclerView is absent, id was last set to
        // R.id.spotLightRecyclerView, so the message names it.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
