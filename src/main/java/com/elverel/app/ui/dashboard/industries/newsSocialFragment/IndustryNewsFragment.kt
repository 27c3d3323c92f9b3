/*
 * Shows a paged list of news articles for one industry and lets the user open, share, favorite and
 * filter them. Each request goes through fetchNewsData to the view model, and results come back on
 * newsFlow, where the collector started in onViewCreated adds pages to newsList, updates isLoading
 * and isListEnd, and stores the first filter list the server sends. Swipe refresh and the
 * FiltersData event both reset page to 1 and request again. Favorite taps send a request, and a
 * single favoriteFlow collector flips the matching article. A FollowUnFollowTrigger event sets the
 * flag directly from the event.
 */
package com.elverel.app.ui.dashboard.industries.newsSocialFragment

import app.news.list.NewsAdapter
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.elverel.app.R
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.FavoriteResponse
import com.elverel.app.data.model.Filter
import com.elverel.app.data.model.FiltersData
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.data.model.NewsModel
import com.elverel.app.databinding.FragmentNewsBinding
import com.elverel.app.ui.dashboard.industries.IndustriesViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import welvivo.IndustryNewsPaginationListener
import app.db.migration.AppUtils
import app.db.migration.hide
import app.db.migration.show
import app.db.migration.Resource

@AndroidEntryPoint
class IndustryNewsFragment :
    Hilt_IndustryNewsFragment<FragmentNewsBinding>(FragmentNewsBinding::inflate) {
   val TAG = "IndustryNewsFragment"
    private val viewModel: IndustriesViewModel by viewModels()
    private lateinit var newsAdapter: NewsAdapter
    /**
     * Holds the one collector of favoriteFlow. It stays null until the first favorite tap and is
     * never replaced afterwards, so later taps reuse the same collector.
     */
    private var favoriteJob: Job? = null
    /**
     * Set to true on Resource.Loading and back to false on Success or Error.
     */
    var isLoading = false
    /**
     * Set to true when a successful response carries an empty news array.
     */
    var isListEnd = false

    /**
     * Articles from every page loaded so far, in order. Adapter positions index into this list.
     */
    var newsList: ArrayList<Article> = arrayListOf()
    /**
     * Set to 1 by onViewCreated, onRefresh and onFilters. A successful response for page 1
     * replaces newsList instead of adding to it.
     */
    var page = 1
    var filtersApplied = false
    /**
     * Filled from the first successful response while empty, then replaced by the list in a
     * FiltersData event.
     */
    var filters: ArrayList<Filter>? = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onOptionsItemSelected and onPrepareOptionsMenu are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Returns nothing; the result arrives on newsFlow. Example: page 2, filterBy true and "3, 7"
     * give a body with page="2" and filters="3, 7", plus the industry id, username and app name.
     */
    fun fetchNewsData(page: Int, filterBy: Boolean, filterIds: String) {
        val body = HashMap<String, String>()
        body["page"] = page.toString()

        body["industryId"] = NewsSocialFragment.IndustryHolder.industryId
        body["username"] = viewModel.preferences.getUsername()
        body["appName"] = getString(R.string.one_signal_app_name)
        // When filterBy is false, filterIds is dropped even if it is not empty.
        if (filterBy) body["filters"] = filterIds
        log("getIndustryNewsData :$body")

        viewModel.getIndustryNewsData(body)
    }

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                val currentDestinationID = findNavController().currentDestination?.id
                // Skips navigation when the search sheet is already showing, so a second tap does
                // not stack another copy.
                if (currentDestinationID != R.id.searchBottomSheet) {
                    findNavController()
                        .navigate(R.id.action_global_searchBottomSheet)
                }

            }
            R.id.action_filter -> {
                // The filter screen opens only after a response has supplied a filter list. Before
                // that, the tap does nothing.
                if (filters?.isNotEmpty() == true) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("filters", filters)
                    // onFilters accepts a result only when isFrom equals this value.
                    bundle.putString("isFrom", "newsIndustry")
                    findNavController()
                        .navigate(R.id.action_global_filterFragment, bundle)
                }

            }
        }
        // Returns the superclass result, even for the items handled above.
        return super.onOptionsItemSelected(item)
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The setup block below runs only once per fragment instance, because the adapter stays
        // initialized across later onViewCreated calls.
        if (!this@IndustryNewsFragment::newsAdapter.isInitialized) {

            // The check is needed because EventBus throws if the same subscriber registers twice.
            if (!EventBus.getDefault().isRegistered(this)) { EventBus.getDefault().register(this) }
            // The second callback argument selects the action: "News", "Share" or "FavoriteApi".
            // The first argument is the position in newsList.
            newsAdapter = NewsAdapter(requireActivity(), false) { pos, value, action ->
                if (newsList.isNotEmpty()) {
                    when (value) {

                        "News" -> {
                            Log.wtf("IndustryNews", "onClick")
                            val bundle = bundleOf(
                                Pair("artcileId", newsList[pos].articleId.toString()),
                                Pair("companyId", newsList[pos].companyId.toString()))
                            findNavController()
                                .navigate(R.id.action_global_articleDetailFragment2, bundle)
                        }
                        "Share" -> AppUtils.shareArticle(
                            newsList[pos].url, requireContext(),
                            newsList[pos]
                        )
                        "FavoriteApi" -> {
                            // already a favorite, so the request removes it; otherwise it adds it
                            if (newsList[pos].isFavorite == true) {
                                viewModel.getAddRemoveFavorite(
                                    newsList[pos].articleId.toString(),
                                    "0",
                                    resources.getString(R.string.one_signal_app_name)
                                ) // remove
                            } else {
                                viewModel.getAddRemoveFavorite(
                                    newsList[pos].articleId.toString(),
                                    "1",
                                    resources.getString(R.string.one_signal_app_name)
                                )
                            } // add
                            // launchWhenStarted pauses the collection while the fragment is below
                            // STARTED.
                            if (favoriteJob == null) favoriteJob = lifecycleScope.launchWhenStarted {
                                viewModel.favoriteFlow.collect {
                                    if (it is Resource.Success) {
                                        val articleFavoriteResponse =
                                            it.data as FavoriteResponse?
                                        val articleNews =
                                            newsList.firstOrNull {
                                                // Finds the article by the id in the response. If no
                                                // article matches, nothing changes and no snackbar
                                                // appears.
                                                it.articleId ==
                                                        articleFavoriteResponse?.response?.articleId
                                            }
                                        if (articleNews != null) {
                                            val index = newsList.indexOf(articleNews)
                                            // Flips the local flag instead of reading a state from
                                            // the response. Example: true becomes false, and false
                                            // or null becomes true.
                                            articleNews.isFavorite = articleNews.isFavorite != true
                                            newsAdapter.notifyItemChanged(index)
                                            // Shows the server's message over the activity's
                                            // content view.
                                            AppUtils.INSTANCE.showSnackbar(
                                                activity?.findViewById<View>(android.R.id.content)!!,
                                                "${articleFavoriteResponse?.message}",
                                                activity?.applicationContext!!
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            binding.rvNews.adapter = newsAdapter
            // Starts from an empty list and requests page 1, with the filtersApplied value this
            // instance holds and no filter ids.
            page = 1
            newsList.clear()
            fetchNewsData(page, filtersApplied, "")
            lifecycleScope.launchWhenStarted {
                // The single consumer of news results. It drives the list, the loading flags and
                // every progress indicator.
                viewModel.newsFlow.collect {
                    when (it) {
                        is Resource.Success -> {
                            // Logs the whole result as JSON.
                            log("getIndustryNewsData :Success ${Gson().toJson(it)}")
                            binding.refreshLayout.isRefreshing = false
                            binding.loadMoreProgress.visibility = View.GONE
                            isLoading = false
                            val NewsResponse = it.data as NewsModel?
                            if (NewsResponse != null) {
                                val dataResponse = NewsResponse.response
                                if (dataResponse != null) {
                                    val getNewsArticles = dataResponse.news
                                    if (getNewsArticles != null) {
                                        if (getNewsArticles.isNotEmpty()) {
                                            // Page 1 replaces the list, so refresh and filter
                                            // results don't pile onto old items. Example: page 1
                                            // with 10 articles gives 10 items, and then page 2
                                            // with 10 more gives 20.
                                            if (page == 1) {
                                                newsList.clear()
                                            }
                                            newsList.addAll(getNewsArticles)
                                            // Passes the same newsList instance to the adapter
                                            // each time.
                                            newsAdapter.setArticles(newsList)
                                        } else {
                                            // An empty page marks the end of the list; only
                                            // onRefresh and onFilters set isListEnd back to false.
                                            isListEnd = true
                                        }
                                    }
                                }

                                // Server filters are taken only while filters is empty, so a list
                                // set by onFilters is not overwritten by later responses.
                                if (filters?.isEmpty() == true) {
                                    NewsResponse.response?.filter?.let { filter ->
                                        filters = filter
                                    }


                                }
                            }


                            // Switches between the empty-state text and the list after every
                            // successful response. This includes responses with no news data.
                            if (newsList.isEmpty()) {
                                binding.tvNoRecord.show()
                                binding.rvNews.hide()
                            } else {
                                binding.tvNoRecord.hide()
                                binding.rvNews.show()
                            }
                            binding.progressBar.imageView1.hide()

                        }
                        is Resource.Loading -> {
                            isLoading = true
                            // The full-screen progress shows only for the first page. Later pages
                            // don't turn it on here.
                            if (page == 1) {
                                binding.progressBar.imageView1.show()
                            }
                            log("getIndustryNewsData :Success")
                        }
                        is Resource.Error -> {
                            // On error, every loading indicator is cleared, while newsList and
                            // page stay as they were.
                            binding.progressBar.imageView1.hide()
                            binding.refreshLayout.isRefreshing = false
                            binding.loadMoreProgress.visibility = View.GONE
                            isLoading = false
                            log("getIndustryNewsData :Success")
                        }
                        else -> {}
                    }
                }
            }


            // The scroll listener is given this fragment and the RecyclerView's layout manager.
            val layoutManager = binding.rvNews.layoutManager
            binding.rvNews.addOnScrollListener(
                IndustryNewsPaginationListener(
                    this,layoutManager
                )
            )
            //refresh layout (Swipe to refresh)
            binding.refreshLayout.setOnRefreshListener { onRefresh() }
        }
    }

    /*onRefresh for resetting values*/
    fun onRefresh() {
        page = 1
        isListEnd = false
        // The refresh request repeats the applied filter ids, while filtersApplied and filters keep
        // their values.
        fetchNewsData(page, filtersApplied, getFilterIds(filters))
    }

    /**
     * Builds the ids of selected filters as a comma-separated string by cutting the brackets from
     * ArrayList.toString. Example: selected ids 3 and 7 give "[3, 7]", which becomes "3, 7". If
     * nothing is selected, "[]" becomes "". A null or empty list returns "".
     */
    fun getFilterIds(list: ArrayList<Filter>?): String {
        if (!list.isNullOrEmpty()) {
            var filterIds = ArrayList<String>()
            list.forEach { filter ->
                if (filter.isSelected == true) {
                    filterIds.add(filter.filterId.toString())
                }
            }
            val string = filterIds.toString()
            return string.substring(1, string.length - 1)
        }
        return ""
    }

    //---------------------------------- FILTER WORK --------------------------------------------

    /*onFilters event bus after filter selection*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilters(event: FiltersData) {
        // Ignores filter results meant for other screens.
        if (event.isFrom == "newsIndustry") {
            binding.apply {
                log("onFilters :" + event)
                page = 1
                isListEnd = false
                // Scrolls to the top before clearing, so the view does not stay at an old position
                // once the first filtered page arrives.
                if (newsList.isNotEmpty()) binding.rvNews.scrollToPosition(0)
                newsList.clear()
                filters?.clear()
                filters = event.filters
                filtersApplied = true
                // Always sends the filter key, even when getFilterIds returns "" because nothing
                // is selected.
                fetchNewsData(page, true, getFilterIds(filters))

            }
        }
    }



    override fun onPrepareOptionsMenu(menu: Menu) {
        val menuItem = menu.findItem(R.id.action_filter)
        // Makes the filter item visible every time the menu is prepared.
        menuItem.isVisible = true
    }

    /* Updates the favorite state of a listed news article after a follow/unfollow event */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: FollowUnFollowTrigger) {
        // Only events of type "News" touch this list.
        if (!event.type.isNullOrEmpty() && event.type == "News") {
            if (newsList.isNotEmpty()) {
                newsList.forEachIndexed { index, article ->
                    if (article.articleId.toString() == event.id) {
                        // Only the exact string "true" marks an article as favorite. Any other
                        // value, including null, clears it.
                        article.isFavorite = event.isAdded == "true"
                        newsAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated, so events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this)
    }
    companion object {
        const val DEFAULT_CODE = 0
    }
}
