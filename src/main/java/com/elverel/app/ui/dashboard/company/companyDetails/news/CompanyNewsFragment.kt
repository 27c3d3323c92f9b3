/*
 * Shows one company's news as a paged list with share, open and favorite actions, plus an
 * empty-state view. The first onViewCreated builds the adapter, starts collecting
 * viewModel.newsFlow and requests page 1. Refresh, the filter screen's FiltersData event and the
 * earnings trigger then reset the paging state and call fetchNews again, which only sends the
 * request. Results always come back through that one collector, which appends to or replaces the
 * shared articles list that the adapter callback indexes by position. EventBus registration starts
 * in the first onViewCreated and is dropped in onDestroy.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.news

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.db.migration.AppUtils
import app.db.migration.Resource
import app.news.list.NewsAdapter
import app.pagination.PaginationScrollListener
import com.elverel.app.R
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.EventTrigger
import com.elverel.app.data.model.Filter
import com.elverel.app.data.model.FiltersData
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.databinding.FragmentNewsBinding
import com.elverel.app.ui.dashboard.company.CompanyViewModel
import com.elverel.app.ui.dashboard.company.companyDetails.CompanyDashboardFragment
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Job

@AndroidEntryPoint
class CompanyNewsFragment :
    Hilt_CompanyNewsFragment<FragmentNewsBinding>(FragmentNewsBinding::inflate) {

    companion object {
        /**
         * DEFAULT_INT + 1 = 1 is the first page number; every reset writes it back to page.
         */
        private const val DEFAULT_INT = 0
    }

    private val viewModel: CompanyViewModel by viewModels()
    private lateinit var newsAdapter: NewsAdapter
    /**
     * Set to true on Resource.Loading and back to false on Success or Error.
     */
    var isLoading = false
    /**
     * Becomes true when a page comes back with an empty news list, and is reset on refresh and on
     * any new filter.
     */
    var hasReachedEnd = false
    var isFiltered = false
    /**
     * The same list is handed to newsAdapter.setArticles, so the adapter callback's position
     * indexes straight into it.
     */
    var articles = ArrayList<Article>()
    /**
     * Filled from the first response that carries filters, or replaced by the filter screen's
     * event.
     */
    var filters: ArrayList<Filter>? = arrayListOf()
    var page = DEFAULT_INT + 1
    /**
     * Holds the single collector of favoriteFlow, so repeated favorite taps never stack
     * collectors.
     */
    private var favoriteJob: Job? = null

    private val logTag = CompanyNewsFragment::class.java.simpleName


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The whole setup runs only the first time onViewCreated is called for this fragment
        // instance.
        if (!::newsAdapter.isInitialized) {
            // EventBus throws if the same subscriber registers twice, so registration is checked
            // first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            newsAdapter = NewsAdapter(requireActivity(),false) { position, type, _ ->
                if (articles.isNotEmpty()) {
                    when (type) {
                        "Share" -> {
                            if (articles.isNotEmpty()) {
                                val link: String? = articles[position].url
                                AppUtils.shareArticle(link, requireContext(), articles[position])
                            }
                        }

                        "News" -> {
                            if (articles.isNotEmpty()) {
                                val articleId: String = articles[position].articleId.toString()
                                val companyId: String = articles[position].companyId.toString()
                                val bundle = bundleOf(
                                    "artcileId" to articleId,
                                    "companyId" to companyId
                                )
                                findNavController().navigate(
                                    R.id.action_global_articleDetailFragment2,
                                    bundle
                                )
                            }
                        }

                        "FavoriteApi" -> {

                            if (articles.isNotEmpty()) {
                                // A favorite article sends "0" (remove) and any other state, null
                                // included, sends "1" (add).
                                val addOrRemoveSaved: String = if (articles[position].isFavorite == true) "0" else "1"
                                val articleId: String = articles[position].articleId.toString()
                                val oneSignalAppName = resources.getString(R.string.one_signal_app_name)
                                viewModel.getAddRemoveFavorite(
                                    articleId, addOrRemoveSaved, oneSignalAppName
                                )
                                // Cancels the collector from an earlier tap before starting a new
                                // one.
                                favoriteJob?.cancel()
                                favoriteJob = lifecycleScope.launchWhenStarted {
                                    viewModel.favoriteFlow.collect { resource ->
                                        if (resource is Resource.Success) {
                                            // The article is found by the articleId in the
                                            // response, not by the tapped position, so the change
                                            // lands on the article the server answered for.
                                            val item =
                                                articles.find { it.articleId == resource.data?.response?.articleId }
                                            item?.let {
                                                // Recomputed, and it shadows the adapter's position,
                                                // because the list may have changed since the tap.
                                                val position = articles.indexOf(it)
                                                // This flips the local flag; a null isFavorite
                                                // counts as not favorite.
                                                it.isFavorite = it.isFavorite != true
                                                newsAdapter.notifyItemChanged(position)
                                                AppUtils.INSTANCE.showSnackbar(
                                                    activity?.findViewById<View>(android.R.id.content)!!,
                                                    resource.data?.message.toString(),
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
            }
            binding.rvNews.adapter = newsAdapter

            page = DEFAULT_INT + 1
            articles.clear()
            // isFiltered is still false here, so page 1 is requested with no newsFilters key.
            fetchNews(page, isFiltered, "")

            // launchWhenStarted pauses collection while the fragment is below STARTED.
            lifecycleScope.launchWhenStarted {
                viewModel.newsFlow.collect { result ->
                    when (result) {
                        is Resource.Loading -> {
                            isLoading = true
                            // The full-screen progress shows only for page 1; later pages rely on
                            // loadMoreProgress.
                            if (page == DEFAULT_INT + 1) {
                                AppUtils.show2(binding.progressBar.imageView1)
                            }
                            Log.e("getNewsData", "Loading")
                        }

                        is Resource.Success -> {
                            binding.refreshLayout.isRefreshing = false
                            binding.loadMoreProgress.visibility = View.GONE
                            isLoading = false
                            result.data?.let { it ->
                                it.response?.companyNews?.let { newsList ->
                                    if (newsList.isNotEmpty()) {
                                        // Page 1 replaces the list and later pages append: a
                                        // 10-item list followed by page 2 with 10 items gives 20.
                                        if (page == DEFAULT_INT + 1) {
                                            articles.clear()
                                        }
                                        articles.addAll(newsList)
                                        AppUtils.assignViewTypes(articles, 202)
                                        newsAdapter.setArticles(articles)
                                    } else {
                                        // An empty page leaves articles untouched and only marks
                                        // the end.
                                        hasReachedEnd = true
                                    }
                                }

                                // Filters are taken from a response only while the list is empty,
                                // so a selection made through the filter screen is not overwritten
                                // by later pages.
                                if (filters?.isEmpty() == true) {
                                    it.response?.filters?.let {
                                        filters = arrayListOf()
                                        filters = it
                                    }
                                }
                            }


                            // Decided from the whole accumulated list, not from this response
                            // alone.
                            if (articles.isEmpty()) {
                                AppUtils.show2(binding.tvNoRecord)
                                AppUtils.hide(binding.rvNews)
                            } else {
                                AppUtils.hide(binding.tvNoRecord)
                                AppUtils.show2(binding.rvNews)
                            }

                            AppUtils.hide(binding.progressBar.imageView1)
                        }

                        is Resource.Failure -> {}
                        is Resource.Error -> {
                            // Error clears every progress indicator and the loading flag.
                            AppUtils.hide(binding.progressBar.imageView1)
                            binding.refreshLayout.isRefreshing = false
                            binding.loadMoreProgress.visibility = View.GONE
                            isLoading = false
                            Log.e("getNewsData", "Error :" + result.message)
                        }
                    }
                }
            }


            // The listener is given the fragment itself along with the RecyclerView's layout
            // manager.
            binding.rvNews.addOnScrollListener(
                PaginationScrollListener(
                    this@CompanyNewsFragment,
                    binding.rvNews.layoutManager
                )
            )

            // articles are not cleared here; the page-1 branch of the success handler replaces
            // them when the response arrives.
            binding.refreshLayout.setOnRefreshListener {
                page = DEFAULT_INT + 1
                hasReachedEnd = false
                // Passing false means no newsFilters key is sent, although the isFiltered field is
                // left as it was.
                fetchNews(page,false,"")
            }
        }

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>(
            "key"
        )?.observe(viewLifecycleOwner) { }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onPrepareOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in the first onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: FollowUnFollowTrigger) {
        // Only favorite changes tagged "News" are applied to this list.
        if (!event.type.isNullOrEmpty() && event.type.equals("News")) {
            if (articles.isNotEmpty()){
                // The loop does not stop at the first match, so every article with that id is
                // updated and redrawn.
                for ((index, article) in articles.withIndex()) {
                    if (article.articleId.toString() == event.id) {
                        // Only the exact string "true" marks the article as favorite; any other
                        // value clears the mark.
                        article.isFavorite = event.isAdded == "true"
                        newsAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /** The dashboard's "latest earning" link: the news is reloaded filtered to the earnings triggers. */
    fun onEventReceived(event: EventTrigger) {
        // The match ignores case, so "Earnings" and "earning results" both count.
        val earnings = filters?.filter { it.filterName?.contains("Earning", true) == true }
        // Nothing happens unless the event comes from "LatestEarning" and at least one earnings
        // filter has already been loaded.
        if (event.from == "LatestEarning" && !earnings.isNullOrEmpty()) {
            // Selection is set in place on the shared filters list, and filters already selected
            // stay selected.
            earnings.forEach { it.isSelected = true }
            page = DEFAULT_INT + 1
            hasReachedEnd = false
            articles.clear()
            isFiltered = true
            fetchNews(page, true, getSelectedFilterIds(filters))
        }
    }

    /**
     * Builds the comma-separated ids of the selected filters for the newsFilters request field.
     */
    fun getSelectedFilterIds(filters: ArrayList<Filter>?): String {
        var selectedFilterIds = ""
        if (!filters.isNullOrEmpty()) {
            val filterIds: MutableList<String> = ArrayList()
            for (filter in filters) {
                if (filter.isSelected == true) {
                    filterIds.add(
                        filter.filterId.toString()
                    )
                }
            }
            // The list's toString is stripped of its brackets: selected ids 3 and 7 give "[3, 7]"
            // and then "3, 7", and no selection gives "[]" and then "".
            selectedFilterIds = filterIds.toString().substring(
                1,
                filterIds.toString().length - 1
            )
        }

        // A null or empty filter list returns "".
        return selectedFilterIds
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // Skips navigation when the search sheet is already showing, so it is not pushed
                // twice.
                if (findNavController().currentDestination?.id != R.id.searchBottomSheet){
                    findNavController().navigate(
                        R.id.action_global_searchBottomSheet
                    )
                }
            }

            R.id.action_filter -> {
                // The filter screen opens only once filters have been loaded from a response.
                if (!filters.isNullOrEmpty()) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("filters", filters)
                    // The same "newsCompany" tag is what onFilters checks before acting on a
                    // FiltersData event.
                    bundle.putString("isFrom", "newsCompany")
                    findNavController().navigate(
                        R.id.action_global_filterFragment, bundle
                    )
                }

            }

        }
        // Returns the superclass result even when one of these items was handled.
        return super.onOptionsItemSelected(item)
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        val item1 = menu.findItem(R.id.action_filter)
        val item2 = menu.findItem(R.id.action_search)
        // Both items are forced visible each time the menu is prepared.
        item1.isVisible = true
        item2.isVisible = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilters(filtersData: FiltersData) {
        // Events carrying another isFrom are ignored.
        if (filtersData.isFrom == "newsCompany") {
            logMessage("onFilters :$filtersData")
            page = DEFAULT_INT + 1
            hasReachedEnd = false
            if (articles.isNotEmpty()){
                // Jumps to the top before the list is emptied, so the new results start at the
                // first item.
                binding.rvNews.scrollToPosition(0)
            }
            articles.clear()
            filters?.clear()
            // The incoming list replaces the old reference, so later page-1 responses keep this
            // selection instead of the server's filters.
            filters = filtersData.filters
            isFiltered = true
            fetchNews(page,true,getSelectedFilterIds(filters))
        }

    }


    fun fetchNews(page: Int, isFiltered: Boolean, filter: String) {
        val followedCompanies: HashMap<String, String> = HashMap()
        // The company id is read from CompanyDashboardFragment.CompanyIdHolder at call time, not
        // stored in this fragment.
        followedCompanies["companyId"] = CompanyDashboardFragment.CompanyIdHolder.companyId
        followedCompanies["username"] = viewModel.preferences.getUsername()
        followedCompanies["appName"] = getString(R.string.one_signal_app_name)
        followedCompanies["page"] = page.toString()
        // The filter string is sent only for filtered requests; an empty string is still sent if
        // isFiltered is true and nothing is selected.
        if (isFiltered){
            followedCompanies["newsFilters"] = filter
        }
        logMessage("hitNewsApi :$followedCompanies")
        // Nothing is returned here; the result reaches the newsFlow collector set up in
        // onViewCreated.
        viewModel.getCompanyNewsList(followedCompanies)
    }

    private fun logMessage(msg: String) {
        // Every message goes out at error level under the class's simple name.
        Log.e(logTag, msg)
    }
}
