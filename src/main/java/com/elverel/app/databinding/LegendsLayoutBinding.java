/*
 * Binds a legend row already inflated by the caller. bind looks up both children before checking
 * either of them. It throws NullPointerException naming the missing one, then casts the root to
 * LinearLayout.
 */
package com.elverel.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/** One legend row of the article's concept chart: a colour box and the concept's name. */
public final class LegendsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View legendBox;

    @NonNull
    public final TextView legendTitle;

    public LegendsLayoutBinding(@NonNull LinearLayout rootView, @NonNull View legendBox, @NonNull TextView legendTitle) {
        this.rootView = rootView;
        this.legendBox = legendBox;
        this.legendTitle = legendTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LegendsLayoutBinding bind(@NonNull View rootView) {
        View legendBox = ViewBindings.findChildViewById(rootView, R.id.legendBox);
        TextView legendTitle = ViewBindings.findChildViewById(rootView, R.id.legendTitle);
        // If both children are absent, the ternary picks legendBox, so legendTitle is named only
        // when legendBox was found.
        if (legendBox == null || legendTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(legendBox == null ? R.id.legendBox : R.id.legendTitle));
        }
        // legendBox is kept as a plain View, so any view class is accepted for it. The root must
        // be a LinearLayout, or the cast throws ClassCastException.
        return new LegendsLayoutBinding((LinearLayout) rootView, legendBox, legendTitle);
    }
}
