/*
 * Shows a paginated news feed whose articles and filter options come from FeedViewModel flows.
 * Locally stored news is shown first; the network load then replaces it. Refreshing and filter
 * changes reset to page 1 and refetch. The menu opens search and the filter screen. Filter results
 * and follow or favorite changes from other screens arrive through EventBus events that rewrite
 * the shared articles list and refresh its adapter rows. The favorite collector is started once,
 * by the first favorite toggle, and then updates any article the server reports on.
 */
package com.elverel.app.ui.dashboard.feed.news

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.Filter
import com.elverel.app.data.model.FiltersData
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.databinding.FragmentNewsBinding
import com.elverel.app.ui.dashboard.feed.FeedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import app.news.list.NewsAdapter
import app.news.list.NewsPaginationListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.db.migration.AppUtils
import app.db.migration.Resource

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment<FragmentNewsBinding>(
    FragmentNewsBinding::inflate
) {

    private val feedViewModel: FeedViewModel by viewModels()
    /**
     * Single list backing the adapter; local results, server pages and event handlers all mutate
     * this same instance in place.
     */
    var articles: ArrayList<Article> = arrayListOf()
    var isLoading = false
    /**
     * Set when a page comes back with an empty article list.
     */
    var isEndOfList = false
    /**
     * Becomes true after the first filter event; fetchNews only sends the filters key while it is
     * true.
     */
    var isFiltered = false

    /**
     * Filter options shown on the filter screen. The options list is refilled from a response only
     * when this is non-null and empty.
     */
    var filters: ArrayList<Filter>? = arrayListOf()
    private lateinit var newsAdapter: NewsAdapter
    /**
     * Guards against starting a second favoriteFlow collector on later toggles.
     */
    private var favoriteJob: Job? = null
    var page = 1
    private val logTag = "NewsFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // Skips navigation when the search sheet is already the current destination, so
                // repeated taps do not stack copies.
                if (findNavController().currentDestination?.id != R.id.searchBottomSheet) {
                    findNavController().navigate(R.id.action_global_searchBottomSheet)
                }
            }

            R.id.action_filter -> {
                // The filter screen opens only once filter options have arrived from a response.
                // The "news" origin tag is what onFilters checks before acting on the returned
                // result.
                if (!filters.isNullOrEmpty()) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("filters", filters)
                    bundle.putString("isFrom", "news")
                    findNavController().navigate(R.id.action_global_filterFragment, bundle)

                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val filterItem: MenuItem = menu.findItem(R.id.action_filter)
        // Forces the filter action visible whenever the menu is prepared.
        filterItem.isVisible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Set up RecyclerView
         * */
        if (!this::newsAdapter.isInitialized) {
            // EventBus rejects registering the same subscriber twice, hence the check.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            newsAdapter = NewsAdapter(
                requireActivity(),
                false
            ) { position, type, _ ->
                if (articles.isNotEmpty()) {
                    // Callback types come from the adapter as strings, and each branch indexes
                    // articles by the reported position.
                    when (type) {
                        "Share" -> {
                            if (articles.isNotEmpty()) {
                                articles[position].url.let { url ->
                                    AppUtils.shareArticle(
                                        url,
                                        requireContext(),
                                        articles[position]
                                    )
                                }
                            }
                        }

                        "News" -> {
                            if (articles.isNotEmpty()) {
                                findNavController().navigate(
                                    R.id.action_global_articleDetailFragment2,
                                    bundleOf(
                                        "artcileId" to articles[position].articleId.toString(),
                                        "companyId" to articles[position].companyId.toString()
                                    )
                                )
                            }
                        }

                        "FavoriteApi" -> {
                            if (articles.isNotEmpty()) {
                                // Sends the opposite of the current state: a favorite sends "0"
                                // and a non-favorite, including null, sends "1".
                                if (articles[position].isFavorite == true) {
                                    feedViewModel.addRemoveFavorite(
                                        articles[position].articleId.toString(),
                                        "0",
                                        resources.getString(R.string.one_signal_app_name)
                                    )
                                } else {
                                    feedViewModel.addRemoveFavorite(
                                        articles[position].articleId.toString(),
                                        "1",
                                        resources.getString(R.string.one_signal_app_name)
                                    )
                                }
                                if (favoriteJob == null) favoriteJob = lifecycleScope.launchWhenStarted {
                                    feedViewModel.favoriteFlow.collect { resource ->
                                        when (resource) {
                                            is Resource.Success -> {
                                                val model = resource.data
                                                val artilce = model?.response
                                                val item =
                                                    articles.find { it.articleId == artilce?.articleId }
                                                item?.let {
                                                    val i = articles.indexOf(item)
                                                    val isAdded = item.isFavorite
                                                    // Flips the local flag to match the server change;
                                                    // a null isFavorite counts as not favorite.
                                                    it.isFavorite = isAdded != true
                                                    newsAdapter.notifyItemChanged(i)
                                                    AppUtils.INSTANCE.showSnackbar(
                                                        activity?.findViewById(android.R.id.content)!!,
                                                        model?.message.toString(),
                                                        activity?.applicationContext!!
                                                    )
                                                }
                                            }
                                            is Resource.Error -> {
                                            }
                                            is Resource.Loading -> {
                                            }
                                            else -> {}
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            binding.rvNews.apply {
                adapter = newsAdapter
            }

            feedViewModel.loadNewsDataLocally()
            // Cached articles replace the list wholesale on success. A null payload leaves the
            // list untouched.
            lifecycleScope.launchWhenStarted {
                feedViewModel.localNewsFlow.collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            val list = resource.data
                            if (list != null) {
                                articles.clear()
                                articles.addAll(list)
                                newsAdapter.setArticles(articles)
                            }
                        }

                        is Resource.Error -> {
                            logFromFragment("getSocialData Error Locally:" + resource.message)
                        }

                        is Resource.Loading -> {
                            logFromFragment("getSocialData Loading Locally")
                        }
                        else -> {}
                    }
                }
            }

            // Resets paging before the first network fetch, which is sent with an empty filter
            // string.
            page = 1
            articles.clear()
            fetchNews(page, isFiltered, "")
            /**
             * Hit Api Fetch News Data
             * */
            lifecycleScope.launchWhenStarted {
                feedViewModel.newsFlow.collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            binding.refreshLayout.isRefreshing = false
                            binding.loadMoreProgress.visibility = View.GONE
                            isLoading = false
                            val model = resource.data
                            model?.let {
                                if (it.response?.articles != null) {
                                    if (it.response!!.articles!!.isNotEmpty()) {
                                        // On page 1 the list is cleared again before adding, so
                                        // server results replace any cached articles instead of
                                        // appending to them.
                                        if (page == 1) {
                                            articles.clear()
                                        }
                                        articles.addAll(it.response!!.articles!!)
                                        newsAdapter.setArticles(articles)
                                    } else {
                                        isEndOfList = true
                                    }
                                }
                            }

                            // Refills the filter options only when the list exists but is empty.
                            // prepareApiCall and onFilters empty it first, so the next response
                            // supplies fresh options.
                            if (filters?.isEmpty() == true && model?.response?.filters != null) {
                                filters = arrayListOf()
                                filters = model.response!!.filters
                            }

                            // Toggles between the empty-state text and the list based on the
                            // accumulated articles, not just the latest page.
                            if (articles.isEmpty()) {
                                AppUtils.show2(binding.tvNoRecord)
                                AppUtils.hide(binding.rvNews)
                            } else {
                                AppUtils.hide(binding.tvNoRecord)
                                AppUtils.show2(binding.rvNews)
                            }
                            AppUtils.hide(binding.progressBar.imageView1)
                        }

                        is Resource.Error -> {
                            AppUtils.hide(binding.progressBar.imageView1)
                            binding.refreshLayout.isRefreshing = false
                            binding.loadMoreProgress.visibility = View.GONE
                            isLoading = false
                            Log.e("getNewsData", "Error :" + resource.message)
                        }

                        is Resource.Loading -> {
                            isLoading = true
                            // The full-screen progress image appears only for the first page;
                            // later pages rely on loadMoreProgress.
                            if (page == 1)
                                AppUtils.show2(binding.progressBar.imageView1)
                            Log.e("getNewsData", "Loading")
                        }
                        else -> {}
                    }
                }
            }

            // The pagination listener is handed this fragment itself along with the RecyclerView's
            // layout manager.
            binding.rvNews.addOnScrollListener(
                NewsPaginationListener(
                    this,
                    binding.rvNews.layoutManager
                )
            )
            /**
             * Set refresh listener
             * */
            binding.refreshLayout.setOnRefreshListener {
                prepareApiCall()
            }
        }
    }

    fun logFromFragment(msg: String) {
        Log.e(logTag, msg)
    }


    /**
     * Joins the ids of selected filters into a comma-and-space separated string. Worked case:
     * selected ids 3 and 7 give the list text "[3, 7]", and trimming the first and last characters
     * leaves "3, 7". With none selected, "[]" trims to "". A null or empty input returns ""
     * directly.
     */
    fun buildFilterIds(filtersList: ArrayList<Filter>?): String {
        return if (filtersList.isNullOrEmpty()) {
            ""
        } else {
            val filterList: ArrayList<String> = arrayListOf()
            filtersList.forEach {
                if (it.isSelected == true)
                    filterList.add(it.filterId.toString())
            }
            filterList.toString().substring(1, filterList.toString().length - 1)
        }
    }

    private fun prepareApiCall() {
        page = 1
        articles.clear()
        // Ids are built before the filters list is cleared, so the current selection is still sent
        // with the refresh.
        val filterIds = buildFilterIds(filters)
        filters?.clear()
        fetchNews(page, isFiltered, filterIds)
    }

    /**
     * The parameters shadow the fields of the same names. Worked case: page 2 with isFiltered true
     * and "3, 7" sends {page=2, filters=3, 7}. When isFiltered is false, the filters argument is
     * dropped.
     */
    fun fetchNews(pageNumber: Int, isFiltered: Boolean, filters: String) {
        val body = hashMapOf<String, String>()
        body["page"] = pageNumber.toString()
        if (isFiltered)
            body["filters"] = filters
        logMessage("hitNewsApi :$body")
        feedViewModel.loadNewsData(body)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilters(data: FiltersData) {
        // Only results tagged "news" apply here, matching the origin tag set when this fragment
        // opened the filter screen.
        if (data.isFrom == "news") {
            logMessage("onFilters :$data")
            page = 1
            if (articles.isNotEmpty()) {
                // Jumps to the top before the list is emptied, so the first page of filtered
                // results is what shows.
                binding.rvNews.scrollToPosition(0)
            }
            articles.clear()
            filters?.clear()
            // Adopts the returned selection, and buildFilterIds is then run on this new list.
            filters = data.filters
            isFiltered = true
            fetchNews(page, true, buildFilterIds(filters))
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(data: FollowUnFollowTrigger) {
        // Only "News" events apply. Any article whose id string equals data.id takes its favorite
        // flag from data.isAdded, where only the exact string "true" counts as favorite.
        if (!data.type.isNullOrEmpty()) {
            if (data.type == "News") {
                if (articles.isNotEmpty()) {
                    articles.forEachIndexed { index, article ->
                        if (article.articleId.toString() == data.id) {
                            article.isFavorite = data.isAdded == "true"
                            newsAdapter.notifyItemChanged(index)
                        }
                    }
                }

            }
        }
    }




    override fun onDestroy() {
        super.onDestroy()
        // Unregisters in onDestroy rather than with the view, matching the one-time registration
        // in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private fun logMessage(msg: String) {
        Log.e(logTag, msg)
    }
}
