/*
 * Holds the views of the spotlight widget row as final fields set by a constructor that takes each
 * view in turn. There is no bind or inflate method, so the caller looks up every view and passes
 * it in. Most of the views are RecyclerViews or TextViews, so several arguments share a type, and
 * a swapped pair still compiles and puts a list or label in the wrong place. getRoot exposes the
 * ConstraintLayout that wraps the row.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elverel.app.util.StackedColorView;

/**
 * Binding for layout_spotlight_widget, the first row of the spotlight list: its title and colour bar,
 * the company stats, and the lists of top articles, social activity, companies, people, topics and
 * account activity with their labels. SpotlightAdapter looks the views up.
 */
public final class SpotlightWidgetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A CardView held alongside the root; getRoot returns the ConstraintLayout, not this card.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final RecyclerView rvAccountActivity;

    @NonNull
    public final RecyclerView rvTopSocialArticles;

    @NonNull
    public final StackedColorView spotlightBar;

    @NonNull
    public final RecyclerView spotlightStates;

    @NonNull
    public final TextView spotlightTitle;

    @NonNull
    public final RecyclerView spotlightTopArticles;

    @NonNull
    public final RecyclerView spotlightTopCompanies;

    @NonNull
    public final RecyclerView spotlightTopPeople;

    @NonNull
    public final RecyclerView spotlightTopSearch;

    @NonNull
    public final TextView topCompanies;

    @NonNull
    public final TextView topPeople;

    @NonNull
    public final TextView topSocialActivity;

    @NonNull
    public final TextView trendingTopics;

    @NonNull
    public final TextView tvAccountActivity;

    public SpotlightWidgetBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView card,
            @NonNull RecyclerView rvAccountActivity,
            @NonNull RecyclerView rvTopSocialArticles,
            @NonNull StackedColorView spotlightBar,
            @NonNull RecyclerView spotlightStates,
            @NonNull TextView spotlightTitle,
            @NonNull RecyclerView spotlightTopArticles,
            @NonNull RecyclerView spotlightTopCompanies,
            @NonNull RecyclerView spotlightTopPeople,
            @NonNull RecyclerView spotlightTopSearch,
            @NonNull TextView topCompanies,
            @NonNull TextView topPeople,
            @NonNull TextView topSocialActivity,
            @NonNull TextView trendingTopics,
            @NonNull TextView tvAccountActivity) {
        this.rootView = rootView;
        this.card = card;
        this.rvAccountActivity = rvAccountActivity;
        this.rvTopSocialArticles = rvTopSocialArticles;
        this.spotlightBar = spotlightBar;
        this.spotlightStates = spotlightStates;
        this.spotlightTitle = spotlightTitle;
        this.spotlightTopArticles = spotlightTopArticles;
        this.spotlightTopCompanies = spotlightTopCompanies;
        this.spotlightTopPeople = spotlightTopPeople;
        this.spotlightTopSearch = spotlightTopSearch;
        this.topCompanies = topCompanies;
        this.topPeople = topPeople;
        this.topSocialActivity = topSocialActivity;
        this.trendingTopics = trendingTopics;
        this.tvAccountActivity = tvAccountActivity;
    }

    /**
     * The declared return is View, so callers that need the ConstraintLayout read rootView
     * directly instead of casting.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

