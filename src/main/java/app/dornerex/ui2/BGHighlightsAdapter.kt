/*
 * Drives a RecyclerView whose length follows articleList, but only position 0 shows content. That
 * row comes from R.layout.item_bg_highlights, and when it is bound it gets new nested
 * PeopleAdapter2 and NewsAdapter instances built from the current peopleMembers and articles
 * lists. Every other position gets an empty PeopleViewHolder. The public articles and
 * peopleMembers lists are read at bind time, so they need to be filled before position 0 is bound.
 */
package app.dornerex.ui2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.app.R;
import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.PeopleMember;

import app.databinding.ActivitySplashBinding;
import app.databinding.RecyclerRowBinding;

import app.db.migration.hide;
import app.db.migration.show;

import java.util.ArrayList;

import app.company.list.NewsAdapter;

import people.PeopleAdapter2;

/**
 * Adapter for the buyer group "Highlights" screen; the first item shows the top people and the highlighted articles
 * @property {Context} context: Context passed on to the nested adapters
 * @property {NavController} navController: Navigation controller for screen navigation
 * @property {List<String>} articleList: Its size is the number of items
 * @property {(Int, String, String) -> Unit} onItemClick: Callback passed on to the nested adapters
 */
class BGHighlightsAdapter(context: Context?, navController: NavController?, articleList: List<String> , onItemClick: ((Int, String, String) -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var context: Context? = null
    /**
     * Assigned only when position 0 is bound; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var topPeopleAdapter: PeopleAdapter2
    lateinit var newsAndSocialAdapter: NewsAdapter
    private val navController: NavController?
    private val articleList: List<String>
    private val onItemClick: ((Int, String, String) -> Unit)?
    var articles = ArrayList<Article>()
    /**
     * Read by PeopleAdapter2.updatePeople at bind time; an empty list hides titleText.
     */
    var peopleMembers = ArrayList<PeopleMember>()

    /**
     * Keeps the binding so onBindViewHolder can reach titleText, extraView and the two nested
     * RecyclerViews.
     */
    inner class HighlightsViewHolder(binding: RecyclerRowBinding) :
        RecyclerView.ViewHolder(binding.getContainer()) {
        var binding: RecyclerRowBinding

        init {
            this.binding = binding
        }
    }

    /**
     * Used for every position except 0 and holds no state.
     */
    inner class PeopleViewHolder(binding: ActivitySplashBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

    }

    init {
        this.context = context
        this.navController = navController
        this.articleList = articleList
        this.onItemClick = onItemClick
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
                Log.e(TAG, "Initialized :" + peopleMembers.size)
                topPeopleAdapter = PeopleAdapter2(context, navController, false, false, onItemClick)
                topPeopleAdapter?.updatePeople(peopleMembers)


                // Gets the same navController and onItemClick as the people adapter, so both
                // nested lists report clicks through one callback.
                newsAndSocialAdapter = NewsAdapter(context, articles, navController, onItemClick)

            with (holder as HighlightsViewHolder) {


                // For example, three articles show extraView and no articles hide it, whatever
                // peopleMembers holds.
                if (articles.isEmpty()) {
                    (binding.extraView as View).hide()
                } else {
                    (binding.extraView as View).show()
                }

                if (peopleMembers.isEmpty()) {
                    binding.titleText.hide()
                } else {
                    binding.titleText.show()
                }

                Log.e(TAG, "Initialized inVM:" + peopleMembers.size)

                (binding.secondaryView as RecyclerView).setAdapter(topPeopleAdapter)

                (binding.primaryView as RecyclerView).setAdapter(newsAndSocialAdapter)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        if (viewType == 0) {
            val view: View = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bg_highlights, parent, false)
            val binding = RecyclerRowBinding.bind(view)
            return HighlightsViewHolder(binding)
        }
        return PeopleViewHolder(ActivitySplashBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false))
    }

    /**
     * Positions 0, 1 and 2 give types 0, 1 and 1, so only the first row is a HighlightsViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    /**
     * With three entries in articleList there is one highlights row and two empty rows; with none,
     * nothing shows even if articles is filled.
     */
    override fun getItemCount(): Int {
        return articleList.size
    }

    companion object {
        private const val TAG = "BGHighlightsAdapter"
    }
}
