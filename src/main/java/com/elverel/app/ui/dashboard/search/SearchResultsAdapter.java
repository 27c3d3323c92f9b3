/*
 * Shows search results as a vertical list of category cards (Executives, News, Industries,
 * Companies, Buyer Groups), each with a nested RecyclerView. Each bind builds a fresh child
 * adapter for the row's category, fills it with a capped preview, and attaches it with a layout
 * manager chosen by category. setSearchResults swaps the whole list and rebinds every row. The
 * five child-adapter fields are shared by all rows. Each bind of a category overwrites that
 * category's field, so the getters return whichever adapter of that kind was bound last.
 */
package com.elverel.app.ui.dashboard.search;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;
import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.BuyerGroups;
import com.elverel.app.data.model.Industry;
import com.elverel.app.data.model.PeopleMember;
import com.elverel.app.data.model.RecommendedCompany;
import com.elverel.app.data.model.SearchResultsData;

import app.dornerex.ui.DorneRexAdapter;
import app.ui.company3.RecommendedCompanyAdapter;
import app.databinding.SnackbarBinding;
import app.industry.IndustryAdapter;
import androidx.viewbinding.ViewBindings;
import app.listeners.ClickDispatcher;
import app.news.list.NewsAdapter;
import people.PeopleAdapter;
import app.db.migration.AppUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.SearchHolder> {

    public final NavController navController;
    /**
     * This callback is handed unchanged to each IndustryAdapter created for an Industries row.
     */
    public final Function5<Integer, String, String, String, Integer, Unit> onResultClick;
    public Context context;
    public ArrayList<SearchResultsData> searchResults;
    public PeopleAdapter peopleAdapter;
    public RecommendedCompanyAdapter companyAdapter;
    public IndustryAdapter industryAdapter;
    public DorneRexAdapter dorneRexAdapter;
    public NewsAdapter articleAdapter;
    /**
     * This stays true once set, across every row and every later setSearchResults call on this
     * adapter.
     */
    public boolean nullPersonAdded;

    public SearchResultsAdapter(
            Context context,
            NavController navController,
            Function5<? super Integer, ? super String, ? super String, ? super String, ? super Integer, Unit> onResultClick
    ) {
        this.context = context;
        this.navController = navController;
        // The unchecked cast narrows the wildcard bounds so the callback can be stored with exact
        // type arguments.
        this.onResultClick = (Function5<Integer, String, String, String, Integer, Unit>) onResultClick;
        this.searchResults = new ArrayList<>();
    }

    @Override
    public SearchHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, parent, false);
        // missingId tracks the view being looked for, so a failed check names the first absent
        // child. For example, if tvMore is missing, the message names R.id.tvMore.
        int missingId = R.id.cardViewMain;
        CardView cardViewMain = (CardView) ViewBindings.findChildViewById(view, R.id.cardViewMain);
        if (cardViewMain != null) {
            missingId = R.id.rvSearchResults;
            RecyclerView rvSearchResults = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSearchResults);
            if (rvSearchResults != null) {
                missingId = R.id.tvMore;
                TextView tvMore = (TextView) ViewBindings.findChildViewById(view, R.id.tvMore);
                if (tvMore != null) {
                    missingId = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        return new SearchHolder(new SnackbarBinding(root, cardViewMain, rvSearchResults, tvMore, tvTitle));
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(
            SearchHolder holder,
            int position
    ) {
        // Every bind logs the current list size at error level, under the SearchResultAdapter tag.
        String msg = "Initialized :" + searchResults.size();
        Log.e("SearchResultAdapter", msg);

        SearchResultsData searchResult = searchResults.get(position);
        // Each category shows "Title (count)", for example "News (7)". It shows up to a fixed
        // number of items (6 executives, 4 news, 4 industries, 4 companies, 2 buyer groups), and
        // the More label appears only when count exceeds that cap. A type matching no case assigns
        // no child adapter.
        switch (searchResult.getType()) {
            case "Executives":
                holder.binding.tvTitle.setText(searchResult.getTitle() + " (" + searchResult.getCount() + ")");
                this.peopleAdapter = new PeopleAdapter(
                        this.context,
                        navController,
                        true,
                        true,
                        false,
                        new SearchResultsPersonAction(this, searchResult, position),
                        16
                );
                // For example, with count 9 the first 6 persons are copied into a new list.
                // subList needs the list to hold at least 6 entries whenever count exceeds 6.
                if (searchResult.getCount() > 6) {
                    holder.binding.tvMore.setVisibility(View.VISIBLE);
                    ArrayList<PeopleMember> persons = new ArrayList<>();
                    persons.addAll(searchResult.getPersons().subList(0, 6));
                    this.getPeopleAdapter().setPeople(persons);
                } else {
                    holder.binding.tvMore.setVisibility(View.GONE);
                    // Appends a single placeholder member, at most once per adapter
                    if (searchResult.getCount() != 6) {
                        // The placeholder is added to the result's own persons list, so it stays
                        // in the data and appears in the list handed to the people adapter below.
                        // It is skipped when count is exactly 6.
                        if (!searchResult.getPersons().isEmpty() && !this.nullPersonAdded) {
                            this.nullPersonAdded = true;
                            searchResult.getPersons().add(new PeopleMember(0, null, null, null, null, null, null, null, "nullHehe", null, null, null, null, null, null, null, null, null, null, false));
                            searchResult.getPersons().get(searchResult.getPersons().size() - 1).setPersonId("nullHehe");
                        } else if (searchResult.getPersons().isEmpty() && !this.nullPersonAdded) {
                            this.nullPersonAdded = true;
                            searchResult.getPersons().add(new PeopleMember(0, null, null, null, null, null, null, null, "nullHehe", null, null, null, null, null, null, null, null, null, null, false));
                        }

                    }
                    this.getPeopleAdapter().setPeople(searchResult.getPersons());
                }
                break;
            case "News":
                holder.binding.tvTitle.setText(searchResult.getTitle() + " (" + searchResult.getCount() + ")");
                this.articleAdapter = new NewsAdapter(
                        this.context,
                        false,
                        new SearchResultsNewsAction(this, position),
                        2
                );
                // As with people, the first 4 articles are copied into a separate list before view
                // types are assigned. The uncapped branch passes the result's own list instead of
                // a copy.
                if (searchResult.getCount() > 4) {
                    holder.binding.tvMore.setVisibility(View.VISIBLE);
                    ArrayList<Article> articles = new ArrayList<>();
                    articles.addAll(searchResult.getArticles().subList(0, 4));
                    NewsAdapter newsAdapter = this.getArticleAdapter();
                    AppUtils.assignViewTypes(articles, -101);
                    newsAdapter.setArticles(articles);
                } else {
                    holder.binding.tvMore.setVisibility(View.GONE);
                    NewsAdapter newsAdapter = this.getArticleAdapter();
                    ArrayList<Article> articles = searchResult.getArticles();
                    AppUtils.assignViewTypes(articles, -101);
                    newsAdapter.setArticles(articles);
                }
                break;
            case "Industries":
                holder.binding.tvTitle.setText(searchResult.getTitle() + " (" + searchResult.getCount() + ")");
                this.industryAdapter = new IndustryAdapter(
                        this.context,
                        false,
                        onResultClick
                );
                if (searchResult.getCount() > 4) {
                    holder.binding.tvMore.setVisibility(View.VISIBLE);
                    ArrayList<Industry> industries = new ArrayList<>();
                    industries.addAll(searchResult.getIndustries().subList(0, 4));
                    this.getIndustryAdapter().setIndustries(industries);
                } else {
                    holder.binding.tvMore.setVisibility(View.GONE);
                    this.getIndustryAdapter().setIndustries(searchResult.getIndustries());
                }
                break;
            case "Companies":
                holder.binding.tvTitle.setText(searchResult.getTitle() + " (" + searchResult.getCount() + ")");
                this.companyAdapter = new RecommendedCompanyAdapter(
                        this.context,
                        navController,
                        true,
                        false,
                        (index, action, value) -> { new SearchResultsCompanyAction(this, position).invoke((Integer) index, (String) action, (String) value); return Unit.INSTANCE; },
                        8
                );
                if (searchResult.getCount() > 4) {
                    holder.binding.tvMore.setVisibility(View.VISIBLE);
                    ArrayList<RecommendedCompany> companies = new ArrayList<>();
                    companies.addAll(searchResult.getCompanies().subList(0, 4));
                    this.getCompanyAdapter().replaceCompanies(companies);
                } else {
                    holder.binding.tvMore.setVisibility(View.GONE);
                    this.getCompanyAdapter().replaceCompanies(searchResult.getCompanies());
                }
                break;
            case "Buyer Groups":
                holder.binding.tvTitle.setText(searchResult.getTitle() + " (" + searchResult.getCount() + ")");
                this.dorneRexAdapter = new DorneRexAdapter(
                        this.context,
                        true,
                        new SearchResultsDorneRexAction(this)
                );
                // Buyer groups have the smallest preview. A count of 3 or more shows More and
                // copies only the first 2 groups.
                if (searchResult.getCount() > 2) {
                    holder.binding.tvMore.setVisibility(View.VISIBLE);
                    ArrayList<BuyerGroups> groups = new ArrayList<>();
                    groups.addAll(searchResult.getGroups().subList(0, 2));
                    this.getDorneRexAdapter().setBuyerGroups(groups);
                } else {
                    holder.binding.tvMore.setVisibility(View.GONE);
                    this.getDorneRexAdapter().setBuyerGroups(searchResult.getGroups());
                }
                break;
        }

        SnackbarBinding binding = holder.binding;
        // Holders are recycled, so the card is made visible again first. A holder hidden earlier
        // for an unknown type would otherwise stay hidden.
        binding.cardViewMain.setVisibility(View.VISIBLE);
        // The type is read again from the holder's adapter position, not the position argument.
        // The second switch only attaches the child adapter the first switch just built.
        String type = this.searchResults.get(holder.getAdapterPosition()).getType();
        // Executives use a 3-column grid, Industries and Companies a 2-column grid, and News and
        // Buyer Groups a vertical list. An unknown type hides the card and reads none of the
        // getters, so the unset adapters are never touched.
        switch (type) {
            case "Executives":
                binding.rvSearchResults.setLayoutManager(new GridLayoutManager(this.context, 3));
                binding.rvSearchResults.setAdapter(this.getPeopleAdapter());
                break;
            case "Industries":
                binding.rvSearchResults.setLayoutManager(new GridLayoutManager(this.context, 2));
                binding.rvSearchResults.setAdapter(this.getIndustryAdapter());
                break;
            case "Companies":
                binding.rvSearchResults.setLayoutManager(new GridLayoutManager(this.context, 2));
                binding.rvSearchResults.setAdapter(this.getCompanyAdapter());
                break;
            case "News":
                binding.rvSearchResults.setLayoutManager(new LinearLayoutManager(this.context));
                binding.rvSearchResults.setAdapter(this.getArticleAdapter());
                break;
            case "Buyer Groups":
                binding.rvSearchResults.setLayoutManager(new LinearLayoutManager(this.context));
                binding.rvSearchResults.setAdapter(this.getDorneRexAdapter());
                break;
            default:
                binding.cardViewMain.setVisibility(View.GONE);
        }
    }

    public final void setSearchResults(ArrayList<SearchResultsData> searchResults) {
        // The caller's list is stored without copying. notifyDataSetChanged then rebinds every
        // row, creating new child adapters for each.
        this.searchResults = searchResults;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.searchResults.size();
    }

    public final PeopleAdapter getPeopleAdapter() {
        // The five getters share one pattern: they return the field if a bind has assigned it, and
        // otherwise throw Kotlin's uninitialized-property exception. The return null after the
        // throw is never reached.
        PeopleAdapter adapter = this.peopleAdapter;
        if (adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("peopleAdapter");
            return null;
        }
    }

    public final RecommendedCompanyAdapter getCompanyAdapter() {
        RecommendedCompanyAdapter adapter = this.companyAdapter;
        if (adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("companyAdapter");
            return null;
        }
    }

    public final NewsAdapter getArticleAdapter() {
        NewsAdapter adapter = this.articleAdapter;
        if (adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("articleAdapter");
            return null;
        }
    }

    public final IndustryAdapter getIndustryAdapter() {
        IndustryAdapter adapter = this.industryAdapter;
        if (adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("industryAdapter");
            return null;
        }
    }

    public final DorneRexAdapter getDorneRexAdapter() {
        DorneRexAdapter adapter = this.dorneRexAdapter;
        if (adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dorneRexAdapter");
            return null;
        }
    }

    /**
     * Wraps the inflated item binding. Each holder keeps its binding and reuses it across binds of
     * any category.
     */
    public final class SearchHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public SnackbarBinding binding;

        public SearchHolder(SnackbarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Taps on the More label go through a ClickDispatcher that receives this adapter, this
            // holder and the code 12.
            binding.tvMore.setOnClickListener(new ClickDispatcher(SearchResultsAdapter.this, this, 12));
        }
    }
}
