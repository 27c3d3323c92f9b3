/*
 * Holds typed references to the views of the onboarding screen, rooted at a ConstraintLayout.
 * Unlike the other bindings in this package, it has no inflate or bind methods. Whoever inflates
 * the layout finds the views and passes them to the public constructor, which only stores them.
 * The fields are final, so the references stay fixed for the binding's lifetime, and getRoot
 * returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_x_i_q_onboarding, the follow-companies-and-people screen. OnboardingBindingInflater
 * inflates the layout and passes the views in the order of their ids.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView followedTitle;

    @NonNull
    public final TextView companiesShowMore;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final CardView followedCard;

    @NonNull
    public final RecyclerView followedRecycler;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so
     * toggling this one shows or hides that whole set together.
     */
    @NonNull
    public final Group noResultGroup;

    /**
     * Binding of an included layout; the loader's own views are reached through this object, not
     * as fields of this class.
     */
    @NonNull
    public final GifItemBinding progressBar;

    @NonNull
    public final TextView recommendedCompaniesTitle;

    /**
     * Like noResultGroup, changing this Group's visibility changes all views it references at
     * once.
     */
    @NonNull
    public final Group recommendedCompaniesGroup;

    @NonNull
    public final RecyclerView recommendedCompaniesRecycler;

    @NonNull
    public final TextView recommendedPeopleTitle;

    @NonNull
    public final Group recommendedPeopleGroup;

    /**
     * Separate from recommendedCompaniesRecycler, so each list keeps its own adapter and layout
     * manager.
     */
    @NonNull
    public final RecyclerView recommendedPeopleRecycler;

    @NonNull
    public final TextView recommendedPeopleShowMore;

    /**
     * Typed only as View, so just View methods are available on it without a cast.
     */
    @NonNull
    public final View search;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Stores views as given, with no lookup or null check, so the caller must pass views from one
     * inflated layout in the declared order. Many parameters share a type, such as the TextViews,
     * Groups and RecyclerViews, so swapping two of them compiles without error and binds the wrong
     * view.
     */
    public FragmentOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView followedTitle,
            @NonNull TextView companiesShowMore, @NonNull MaterialButton continueButton, @NonNull TextView desc,
            @NonNull CardView followedCard, @NonNull RecyclerView followedRecycler, @NonNull TextView noResultDesc,
            @NonNull TextView noResultFound, @NonNull Group noResultGroup, @NonNull GifItemBinding progressBar,
            @NonNull TextView recommendedCompaniesTitle, @NonNull Group recommendedCompaniesGroup,
            @NonNull RecyclerView recommendedCompaniesRecycler, @NonNull TextView recommendedPeopleTitle,
            @NonNull Group recommendedPeopleGroup, @NonNull RecyclerView recommendedPeopleRecycler,
            @NonNull TextView recommendedPeopleShowMore, @NonNull View search, @NonNull EditText searchEditText,
            @NonNull View searchToggle, @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.followedTitle = followedTitle;
        this.companiesShowMore = companiesShowMore;
        this.continueButton = continueButton;
        this.followedCard = followedCard;
        this.followedRecycler = followedRecycler;
        this.noResultGroup = noResultGroup;
        this.progressBar = progressBar;
        this.recommendedCompaniesTitle = recommendedCompaniesTitle;
        this.recommendedCompaniesGroup = recommendedCompaniesGroup;
        this.recommendedCompaniesRecycler = recommendedCompaniesRecycler;
        this.recommendedPeopleTitle = recommendedPeopleTitle;
        this.recommendedPeopleGroup = recommendedPeopleGroup;
        this.recommendedPeopleRecycler = recommendedPeopleRecycler;
        this.recommendedPeopleShowMore = recommendedPeopleShowMore;
        this.search = search;
        this.searchEditText = searchEditText;
        this.toolbar = toolbar;
    }

    /**
     * Return type narrowed to ConstraintLayout, so callers need no cast for layout-specific calls
     * on the root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
