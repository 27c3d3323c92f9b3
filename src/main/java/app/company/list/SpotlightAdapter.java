/*
 * Drives a list whose first row is a dashboard card and whose other rows use a placeholder layout,
 * with the row count taken from articleList. The card's data lives in public list fields that
 * start empty. onBindViewHolder reads those lists, builds a fresh child adapter for each nested
 * list, shows or hides each section by whether its data is empty, and feeds pulse colours and
 * percentages to a stacked bar. setAccountActivities only takes effect once row 0 has been bound,
 * because it needs the account-activity child adapter created there. The two getters throw until
 * that first bind.
 */
package app.company.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;
import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.Company;
import com.elverel.app.data.model.CompanyStats;
import com.elverel.app.data.model.Executive;
import com.elverel.app.data.model.Pulse;
import com.elverel.app.data.model.StackColorDummy;
import com.elverel.app.util.StackedColorView;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivitySplashBinding;
import app.databinding.SpotlightWidgetBinding;

import app.db.migration.AppUtils;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SpotlightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only its size is read here. It sets how many rows exist, so an empty list means no rows and
     * no card at all.
     */
    public final List<String> articleList;
    /**
     * Click callback taking an Integer and two Strings. It is passed unchanged to the article,
     * social and account-activity child adapters.
     */
    public final Function3<Integer, String, String, Unit> onItemClick;
    public Context context;
    public final NavController navController;
    /**
     * Null until row 0 is first bound. setAccountActivities checks it, and getNewsAndSocialAdapter
     * throws while it is null.
     */
    public NewsAdapter newsAndSocialAdapter;
    /**
     * Source lists for the card sections. Apart from setAccountActivities, nothing here fills
     * them, so they must hold data before row 0 is bound or rebound for that data to appear.
     */
    public ArrayList<Article> topArticles;
    public ArrayList<Article> socialActivity;
    public ArrayList<Article> accountActivities;
    public ArrayList<CompanyStats> states;
    public ArrayList<Pulse> pulses;
    public ArrayList<Company> companies;
    public ArrayList<Executive> executives;
    public ArrayList<String> trendingTopics;
    /**
     * Child adapters are recreated on every bind of row 0, so a reference to one taken earlier no
     * longer matches the one attached to the card after a rebind.
     */
    public StatesAdapter statesAdapter;
    public NewsTopSocialAdapter topSocialActivityAdapter;
    public CompanyAdapter topCompaniesAdapter;
    public ArticleAdapter topArticleAdapter;
    public PeopleAdapter topPeopleAdapter;
    public SearchTagsAdapter topTagAdapter;

    /**
     * Only articleList is null-checked; context and navController are stored as given and handed
     * to child adapters. Every list field starts empty, so on first bind the emptiness checks in
     * onBindViewHolder see empty sections rather than null.
     */
    public SpotlightAdapter(Context context, NavController navController, List<String> articleList, Function3<? super Integer, ? super String, ? super String, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(articleList, "articleList");
        this.topArticles = new ArrayList();
        this.socialActivity = new ArrayList();
        this.accountActivities = new ArrayList();
        this.trendingTopics = new ArrayList();
        this.states = new ArrayList();
        this.pulses = new ArrayList();
        this.companies = new ArrayList();
        this.executives = new ArrayList();
        this.context = context;
        this.navController = navController;
        this.articleList = articleList;
        // The cast drops the wildcard bounds so the same callback object can be handed to child
        // adapters typed on the concrete Function3.
        this.onItemClick = (Function3<Integer, String, String, Unit>) onItemClick;
    }

    /**
     * Holder for every row after the first, inflated from the splash binding with no data bound to
     * it.
     */
    public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(ActivitySplashBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * Holder for row 0. It keeps the widget binding so onBindViewHolder can reach every section
     * view without further lookups.
     */
    public final class SpotlightViewHolder extends RecyclerView.ViewHolder {
        public SpotlightWidgetBinding binding;

        public SpotlightViewHolder(SpotlightWidgetBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // View type 0 comes only from position 0, via getItemViewType.
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_spotlight_widget, viewGroup, false);
            // Each required child is looked up in turn, and id is updated before each lookup. When
            // a lookup returns null the chain falls through, and id still names that first missing
            // view. For example, if spotlightBar is absent, id is R.id.spotlightBar at the throw
            // and the message gives its resource name.
            int id = R.id.card;
            CardView card = (CardView) ViewBindings.findChildViewById(view, id);
            if (card != null) {
                id = R.id.rvAccountActivity;
                RecyclerView rvAccountActivity = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (rvAccountActivity != null) {
                    id = R.id.rvTopSocialArticles;
                    RecyclerView rvTopSocialArticles = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (rvTopSocialArticles != null) {
                        id = R.id.spotlightBar;
                        StackedColorView spotlightBar = (StackedColorView) ViewBindings.findChildViewById(view, id);
                        if (spotlightBar != null) {
                            id = R.id.spotlightStates;
                            RecyclerView spotlightStates = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (spotlightStates != null) {
                                id = R.id.spotlightTitle;
                                TextView spotlightTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                if (spotlightTitle != null) {
                                    id = R.id.spotlightTopArticles;
                                    RecyclerView spotlightTopArticles = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (spotlightTopArticles != null) {
                                        id = R.id.spotlightTopCompanies;
                                        RecyclerView spotlightTopCompanies = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                        if (spotlightTopCompanies != null) {
                                            id = R.id.spotlightTopPeople;
                                            RecyclerView spotlightTopPeople = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (spotlightTopPeople != null) {
                                                id = R.id.spotlightTopSearch;
                                                RecyclerView spotlightTopSearch = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                if (spotlightTopSearch != null) {
                                                    id = R.id.topCompanies;
                                                    TextView topCompaniesView = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (topCompaniesView != null) {
                                                        id = R.id.topPeople;
                                                        TextView topPeopleView = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (topPeopleView != null) {
                                                            id = R.id.topSocialActivity;
                                                            TextView topSocialActivityView = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (topSocialActivityView != null) {
                                                                id = R.id.trendingTopics;
                                                                TextView trendingTopicsView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (trendingTopicsView != null) {
                                                                    id = R.id.tvAccountActivity;
                                                                    TextView tvAccountActivity = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvAccountActivity != null) {
                                                                        // The inflated root is cast to ConstraintLayout, so
                                                                        // the layout's top element must be one.
                                                                        return new SpotlightViewHolder(new SpotlightWidgetBinding((ConstraintLayout) view, card, rvAccountActivity, rvTopSocialArticles, spotlightBar, spotlightStates, spotlightTitle, spotlightTopArticles, spotlightTopCompanies, spotlightTopPeople, spotlightTopSearch, topCompaniesView, topPeopleView, topSocialActivityView, trendingTopicsView, tvAccountActivity));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Any view type other than 0 gets a placeholder row with nothing bound.
        return new PlaceholderViewHolder(ActivitySplashBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    // The spotlight widget occupies the first row; every other row uses the placeholder layout.
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // With three strings there are three rows: the card at position 0 and two placeholders.
        return articleList.size();
    }

    /**
     * Replaces the account-activity data only when the child adapter already exists. Before row 0
     * has been bound the call does nothing and the given list is not stored. Both this adapter's
     * list and the child's newsList get new ArrayLists filled from the argument, so later adds or
     * removes on the caller's list show up in neither.
     */
    public final void setAccountActivities(ArrayList<Article> accountAllActivitiesList) {
        Intrinsics.checkNotNullParameter(accountAllActivitiesList, "accountAllActivitiesList");
        if (newsAndSocialAdapter != null) {
            accountActivities = new ArrayList<>();
            accountActivities.addAll(accountAllActivitiesList);
            NewsAdapter newsAdapter = getNewsAndSocialAdapter();
            newsAdapter.newsList = new ArrayList<>();
            newsAdapter.newsList.addAll(accountAllActivitiesList);
            // The child refresh updates the nested list at once. The outer notifyDataSetChanged
            // then rebinds row 0, which builds a new NewsAdapter from accountActivities, so the
            // list kept in the field is the one that persists.
            newsAdapter.notifyDataSetChanged();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only the card row is bound; placeholder rows carry no data.
        if (getItemViewType(position) == 0) {
            // New child adapters are built from the current field lists on each bind, which is how
            // data put into those fields after construction reaches the card.
            this.statesAdapter = new StatesAdapter(this.states);
            this.topTagAdapter = new SearchTagsAdapter(this.trendingTopics, this.navController);
            this.topCompaniesAdapter = new CompanyAdapter(this.companies, this.navController);
            this.topArticleAdapter = new ArticleAdapter(this.topArticles, this.context, this.onItemClick);
            boolean isEmpty;
            this.topPeopleAdapter = new PeopleAdapter(this.executives, this.navController);
            this.topSocialActivityAdapter = new NewsTopSocialAdapter(this.socialActivity, this.context, this.onItemClick);
            this.newsAndSocialAdapter = new NewsAdapter(this.context, this.accountActivities, this.navController, this.onItemClick);
            // This cast holds because view type 0 is only ever created as a SpotlightViewHolder in
            // onCreateViewHolder.
            SpotlightViewHolder spotlightViewHolder = (SpotlightViewHolder) holder;
            ArrayList<StackColorDummy> stackColors = new ArrayList<>();
            SpotlightWidgetBinding spotlightWidgetBinding = spotlightViewHolder.binding;
            // From here each section is shown when its list has at least one item and hidden when
            // the list is null or empty. Both branches run on every bind, so a recycled card never
            // keeps the previous state.
            isEmpty = this.socialActivity == null || this.socialActivity.isEmpty();
            boolean hasPulses = true;
            if (isEmpty) {
                TextView topSocialActivityLabel = spotlightWidgetBinding.topSocialActivity;
                Intrinsics.checkNotNullExpressionValue(topSocialActivityLabel, "topSocialActivity");
                AppUtils.hide(topSocialActivityLabel);
            } else {
                TextView topSocialActivityLabel = spotlightWidgetBinding.topSocialActivity;
                Intrinsics.checkNotNullExpressionValue(topSocialActivityLabel, "topSocialActivity");
                AppUtils.show2(topSocialActivityLabel);
            }
            // For trending topics both the label and the tag list are toggled, while companies and
            // people toggle only their labels and leave their lists bound even when empty.
            if (this.trendingTopics.isEmpty()) {
                TextView trendingTopicsLabel = spotlightWidgetBinding.trendingTopics;
                Intrinsics.checkNotNullExpressionValue(trendingTopicsLabel, "trendingTopics");
                AppUtils.hide(trendingTopicsLabel);
                RecyclerView topSearchList = spotlightWidgetBinding.spotlightTopSearch;
                Intrinsics.checkNotNullExpressionValue(topSearchList, "spotlightTopSearch");
                AppUtils.hide(topSearchList);
            } else {
                TextView trendingTopicsLabel = spotlightWidgetBinding.trendingTopics;
                Intrinsics.checkNotNullExpressionValue(trendingTopicsLabel, "trendingTopics");
                AppUtils.show2(trendingTopicsLabel);
                RecyclerView topSearchList = spotlightWidgetBinding.spotlightTopSearch;
                Intrinsics.checkNotNullExpressionValue(topSearchList, "spotlightTopSearch");
                AppUtils.show2(topSearchList);
            }
            isEmpty = this.companies == null || this.companies.isEmpty();
            if (isEmpty) {
                TextView topCompaniesLabel = spotlightWidgetBinding.topCompanies;
                Intrinsics.checkNotNullExpressionValue(topCompaniesLabel, "topCompanies");
                AppUtils.hide(topCompaniesLabel);
            } else {
                TextView topCompaniesLabel = spotlightWidgetBinding.topCompanies;
                Intrinsics.checkNotNullExpressionValue(topCompaniesLabel, "topCompanies");
                AppUtils.show2(topCompaniesLabel);
            }
            isEmpty = this.executives == null || this.executives.isEmpty();
            if (isEmpty) {
                TextView topPeopleLabel = spotlightWidgetBinding.topPeople;
                Intrinsics.checkNotNullExpressionValue(topPeopleLabel, "topPeople");
                AppUtils.hide(topPeopleLabel);
            } else {
                TextView topPeopleLabel = spotlightWidgetBinding.topPeople;
                Intrinsics.checkNotNullExpressionValue(topPeopleLabel, "topPeople");
                AppUtils.show2(topPeopleLabel);
            }
            // For the stats grid only the list is toggled; it has no label here.
            isEmpty = this.states == null || this.states.isEmpty();
            if (isEmpty) {
                RecyclerView statesList = spotlightWidgetBinding.spotlightStates;
                Intrinsics.checkNotNullExpressionValue(statesList, "spotlightStates");
                AppUtils.hide(statesList);
            } else {
                RecyclerView statesList = spotlightWidgetBinding.spotlightStates;
                Intrinsics.checkNotNullExpressionValue(statesList, "spotlightStates");
                AppUtils.show2(statesList);
            }
            isEmpty = this.accountActivities == null || this.accountActivities.isEmpty();
            if (isEmpty) {
                TextView accountActivityLabel = spotlightWidgetBinding.tvAccountActivity;
                Intrinsics.checkNotNullExpressionValue(accountActivityLabel, "tvAccountActivity");
                AppUtils.hide(accountActivityLabel);
                RecyclerView accountActivityList = spotlightWidgetBinding.rvAccountActivity;
                Intrinsics.checkNotNullExpressionValue(accountActivityList, "rvAccountActivity");
                AppUtils.hide(accountActivityList);
            } else {
                TextView accountActivityLabel = spotlightWidgetBinding.tvAccountActivity;
                Intrinsics.checkNotNullExpressionValue(accountActivityLabel, "tvAccountActivity");
                AppUtils.show2(accountActivityLabel);
                RecyclerView accountActivityList = spotlightWidgetBinding.rvAccountActivity;
                Intrinsics.checkNotNullExpressionValue(accountActivityList, "rvAccountActivity");
                AppUtils.show2(accountActivityList);
            }
            CardView cardView = spotlightWidgetBinding.card;
            Intrinsics.checkNotNullExpressionValue(cardView, "card");
            // The card itself is always shown, even when every section is empty.
            AppUtils.show2(cardView);
            // Each pulse becomes one bar segment with its colour and a whole-number weight parsed
            // from its percentage string. "25" gives 25, while a string such as "25.5" makes
            // Integer.parseInt throw NumberFormatException and the bind fails.
            for (Pulse pulse : this.pulses) {
                stackColors.add(new StackColorDummy(pulse.getColor(), Integer.parseInt(pulse.getPercentage())));
            }
            // The bar receives a new list on every bind; with no pulses it receives an empty list.
            spotlightWidgetBinding.spotlightBar.setData(stackColors);
            // The title is hidden only when every spotlight section is empty.
            isEmpty = this.socialActivity == null || this.socialActivity.isEmpty();
            if (isEmpty) {
                isEmpty = this.trendingTopics == null || this.trendingTopics.isEmpty();
                if (isEmpty) {
                    isEmpty = this.companies == null || this.companies.isEmpty();
                    if (isEmpty) {
                        isEmpty = this.executives == null || this.executives.isEmpty();
                        if (isEmpty) {
                            isEmpty = this.states == null || this.states.isEmpty();
                            if (isEmpty) {
                                isEmpty = this.accountActivities == null || this.accountActivities.isEmpty();
                                if (isEmpty) {
                                    // Pulses count too. With all six lists empty, the title is
                                    // still shown if at least one pulse exists, and it is hidden
                                    // only when pulses is also null or empty. By contrast, with
                                    // socialActivity empty but trendingTopics holding one tag, the
                                    // second check fails and the title is shown.
                                    if (this.pulses == null || this.pulses.isEmpty()) {
                                        hasPulses = false;
                                    }
                                    if (hasPulses) {
                                        TextView titleView = spotlightWidgetBinding.spotlightTitle;
                                        Intrinsics.checkNotNullExpressionValue(titleView, "spotlightTitle");
                                        AppUtils.show2(titleView);
                                    } else {
                                        TextView titleView = spotlightWidgetBinding.spotlightTitle;
                                        Intrinsics.checkNotNullExpressionValue(titleView, "spotlightTitle");
                                        AppUtils.hide(titleView);
                                    }
                                } else {
                                    TextView titleView = spotlightWidgetBinding.spotlightTitle;
                                    Intrinsics.checkNotNullExpressionValue(titleView, "spotlightTitle");
                                    AppUtils.show2(titleView);
                                }
                            } else {
                                TextView titleView = spotlightWidgetBinding.spotlightTitle;
                                Intrinsics.checkNotNullExpressionValue(titleView, "spotlightTitle");
                                AppUtils.show2(titleView);
                            }
                        } else {
                            TextView titleView = spotlightWidgetBinding.spotlightTitle;
                            Intrinsics.checkNotNullExpressionValue(titleView, "spotlightTitle");
                            AppUtils.show2(titleView);
                        }
                    } else {
                        TextView titleView = spotlightWidgetBinding.spotlightTitle;
                        Intrinsics.checkNotNullExpressionValue(titleView, "spotlightTitle");
                        AppUtils.show2(titleView);
                    }
                } else {
                    TextView titleView = spotlightWidgetBinding.spotlightTitle;
                    Intrinsics.checkNotNullExpressionValue(titleView, "spotlightTitle");
                    AppUtils.show2(titleView);
                }
            } else {
                TextView titleView = spotlightWidgetBinding.spotlightTitle;
                Intrinsics.checkNotNullExpressionValue(titleView, "spotlightTitle");
                AppUtils.show2(titleView);
            }
            // Three columns: seven stats fill rows of 3, 3 and 1. The layout manager is replaced
            // on each bind, along with the adapter.
            spotlightWidgetBinding.spotlightStates.setLayoutManager(new GridLayoutManager(this.context, 3));
            spotlightWidgetBinding.spotlightStates.setAdapter(this.statesAdapter);
            spotlightWidgetBinding.spotlightTopSearch.setAdapter(this.topTagAdapter);
            spotlightWidgetBinding.spotlightTopCompanies.setAdapter(this.topCompaniesAdapter);
            // These getters cannot throw here, because both fields were assigned at the top of
            // this same bind.
            spotlightWidgetBinding.spotlightTopArticles.setAdapter(getTopArticleAdapter());
            spotlightWidgetBinding.spotlightTopPeople.setAdapter(this.topPeopleAdapter);
            spotlightWidgetBinding.rvTopSocialArticles.setAdapter(this.topSocialActivityAdapter);
            spotlightWidgetBinding.rvAccountActivity.setAdapter(getNewsAndSocialAdapter());
        }
    }

    /**
     * Before row 0 is first bound the field is null, and this throws Kotlin's
     * UninitializedPropertyAccessException naming the property. The trailing throw null is never
     * reached; it only gives the method no path that falls off the end.
     */
    public final NewsAdapter getNewsAndSocialAdapter() {
        NewsAdapter newsAdapter = newsAndSocialAdapter;
        if (newsAdapter != null) {
            return newsAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("newsAndSocialAdapter");
        throw null;
    }

    /**
     * Same contract as getNewsAndSocialAdapter, for the top-article child adapter.
     */
    public final ArticleAdapter getTopArticleAdapter() {
        ArticleAdapter articleAdapter = topArticleAdapter;
        if (articleAdapter != null) {
            return articleAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("topArticleAdapter");
        throw null;
    }
}
