/*
 * Inflates fragment_person_details and keeps typed references to its NestedScrollView root, four
 * RecyclerViews and two CardViews. inflate looks up six ids in order and throws a
 * NullPointerException naming the first one not found. It then passes the found views to the
 * private constructor with casts chosen by index.
 */
package com.elverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elverel.app.R;

/** Binding for fragment_person_details: highlights, personal facts, and the hobbies and interests cards. */
public final class FragmentPersonDetailsBinding implements ViewBinding {
    @NonNull public final NestedScrollView rootView;
    @NonNull public final RecyclerView rvHighlight;
    @NonNull public final RecyclerView rvPersonalDetails;
    @NonNull public final CardView cvHobbies;
    @NonNull public final RecyclerView rvHobbies;
    @NonNull public final CardView cvInterest;
    @NonNull public final RecyclerView rvInterest;

    /**
     * The constructor is private, so instances come only from inflate, after every id has been
     * found.
     */
    private FragmentPersonDetailsBinding(NestedScrollView rootView, RecyclerView rvHighlight, RecyclerView rvPersonalDetails,
            CardView cvHobbies, RecyclerView rvHobbies, CardView cvInterest, RecyclerView rvInterest) {
        this.rootView = rootView;
        this.rvHighlight = rvHighlight;
        this.rvPersonalDetails = rvPersonalDetails;
        this.cvHobbies = cvHobbies;
        this.rvHobbies = rvHobbies;
        this.cvInterest = cvInterest;
        this.rvInterest = rvInterest;
    }

    @Override @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_person_details, null, false);
        // The order pairs each card with the list after it: cvHobbies at 2, then rvHobbies at 3;
        // cvInterest at 4, then rvInterest at 5. The casts in the return statement follow these
        // positions.
        int[] ids = {R.id.rvHighlight, R.id.rvPersonalDetails, R.id.cvHobbies, R.id.rvHobbies, R.id.cvInterest, R.id.rvInterest};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The loop throws at the first absent id in the order above; later ids are not
                // searched.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The root cast needs a NestedScrollView at the top of the layout. A card or list id
        // reused for another view type throws ClassCastException here.
        return new FragmentPersonDetailsBinding((NestedScrollView) root, (RecyclerView) views[0], (RecyclerView) views[1],
                (CardView) views[2], (RecyclerView) views[3], (CardView) views[4], (RecyclerView) views[5]);
    }
}
