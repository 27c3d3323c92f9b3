/*
 * Binds fragment_sec_filling. It offers only a parameterless inflate, with no bind or parent
 * overload. The lookup loop runs inline, right after the layout is inflated without a parent.
 * Three ids are checked in order, and the first one missing raises NullPointerException with its
 * resource name. The private constructor leaves inflate as the only way to build an instance.
 */
package com.elverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

import app.databinding.GifItemBinding;

/** Binding for the SEC filings screen (fragment_sec_filling). */
public final class FragmentSecFillingBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootView;
    @NonNull public final TextView noResults;
    @NonNull public final GifItemBinding progressBar;
    @NonNull public final RecyclerView recyclerView;

    private FragmentSecFillingBinding(RelativeLayout rootView, TextView noResults, GifItemBinding progressBar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.noResults = noResults;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Declared as View although the field is a RelativeLayout. Callers needing the RelativeLayout
     * can read rootView directly.
     */
    @Override @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSecFillingBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_sec_filling, null, false);
        // Indices follow this order: views[1] is the progress include, which is wrapped below.
        // views[2] is the list.
        int[] ids = {R.id.noResults, R.id.progressBar, R.id.recyclerView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast to RelativeLayout, and GifItemBinding.bind builds the nested binding
        // from the include view.
        return new FragmentSecFillingBinding((RelativeLayout) root, (TextView) views[0], GifItemBinding.bind(views[1]), (RecyclerView) views[2]);
    }
}
