/*
 * Shows a paged feed of social posts for the current industry, with pull-to-refresh, filtering and
 * search. `loadSocialData` builds request parameters and asks the view model to fetch. Results
 * come back through `socialNewsFlow`, which is collected in `onViewCreated`, appended to
 * `articles` and pushed to the adapter. The fields `page`, `isLoading`, `hasNoMoreData` and
 * `filters` are shared by the collector, the refresh listener, the filter event handler and the
 * pagination listener, which receives this fragment. Filter selections arrive over EventBus in
 * `onFilters`; the fragment registers on first view creation and unregisters in `onDestroy`.
 */
package com.elverel.app.ui.dashboard.industries.newsSocialFragment

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.Filter
import com.elverel.app.data.model.FiltersData
import com.elverel.app.databinding.FragmentSocialBinding
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.industries.IndustriesViewModel
import app.db.migration.Resource
import app.db.migration.hide
import app.db.migration.show
import dagger.hilt.android.AndroidEntryPoint
import app.feed.SocialFeedAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import welvivo.IndustrySocialPaginationListener

@AndroidEntryPoint
class IndustrySocialFragment :Hilt_IndustrySocialFragment<FragmentSocialBinding>
    (FragmentSocialBinding::inflate){
    /**
     * Accumulates every page received since the last reset; the whole list is handed to the
     * adapter on each update.
     */
    val articles: ArrayList<Article> = ArrayList()
    private lateinit var socialAdapter: SocialFeedAdapter
    private val viewModel: IndustriesViewModel by viewModels()
    private val TAG = "IndustrySocialFragment"
    /**
     * Set true while a request is pending and false on success or error.
     */
    var isLoading: Boolean = false
    /**
     * Set once a response returns an empty social list; nothing in this file resets it.
     */
    var hasNoMoreData: Boolean = false
    var page : Int = 1
    var isFiltered: Boolean = false
    /**
     * Starts empty and is filled from the first response that carries filters; after that it holds
     * the user's selections.
     */
    var filters: ArrayList<Filter>? = ArrayList()

    companion object {
        const val START_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e(TAG, "OnViewCreated Called Of Social")
        // The whole setup below runs only the first time a view is created for this fragment
        // instance, because it is skipped once the adapter exists.
        if (!::socialAdapter.isInitialized) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            socialAdapter = SocialFeedAdapter(
                requireActivity(),
                findNavController(),
                false,
                this::onFavoriteClicked
            )
            binding.rvSocial.adapter = socialAdapter
            page = 1
            articles.clear()
            // First load: `isFiltered` is normally still false here, so the empty filter string is
            // not sent.
            loadSocialData(page, isFiltered, "")
            lifecycleScope.launch {
                viewModel.socialNewsFlow.collect { socialResponse ->
                    when (socialResponse) {
                        is Resource.Success -> {
                            binding.refreshLayout.isRefreshing = false
                            binding.loadMoreProgress.visibility = View.GONE
                            isLoading = false
                            val newsModel = socialResponse.data
                            logMessage("getSocialData Success :$newsModel")
                            if (newsModel != null) {
                                newsModel.response?.social?.let { social ->
                                    if (social.isNotEmpty()) {
                                        // Page 1 replaces the list instead of appending to it, so
                                        // refreshes and filter changes do not duplicate posts.
                                        if (page == 1) {
                                            articles.clear()
                                        }
                                        articles.addAll(social)
                                        socialAdapter.setArticles(articles)
                                    } else {
                                        hasNoMoreData = true
                                    }
                                }
                                // Server filters are adopted only while none are held, so later
                                // pages do not overwrite the user's selected flags.
                                if (filters?.isEmpty() == true) {
                                    newsModel.response?.filters?.let {
                                        filters = it
                                    }
                                }
                            }
                            if (articles.isEmpty()) {
                                binding.tvNoRecord.show()
                                binding.rvSocial.hide()
                            } else {
                                binding.tvNoRecord.hide()
                                binding.rvSocial.show()
                            }
                            binding.progressBar.imageView1.hide()
                        }
                        is Resource.Loading -> {
                            // Only a first-page load shows the full-screen spinner.
                            if (page == 1) {
                                binding.progressBar.imageView1.show()
                            }
                            isLoading = true
                            logMessage("getSocialData Loading")
                        }
                        is Resource.Error -> {
                            binding.progressBar.imageView1.hide()
                            binding.refreshLayout.isRefreshing = false
                            binding.loadMoreProgress.visibility = View.GONE
                            isLoading = false
                            logMessage("getSocialData Error :" + socialResponse.message)
                        }
                        else -> {}
                    }
                }
            }

            binding.rvSocial.addOnScrollListener(
                IndustrySocialPaginationListener(
                    this,
                    binding.rvSocial.layoutManager
                )
            )
            binding.refreshLayout.setOnRefreshListener {
                page = 1
                // Refreshing keeps the current filter selection and restarts from page 1.
                loadSocialData(page, isFiltered, joinFilterIds(filters))
            }
        }
    }
    private fun onFavoriteClicked(position: Int, type: String) {
        if (articles.isNotEmpty()) {
            // Uses the LinkedIn post URL when the LinkedIn data has an id; otherwise it uses the
            // tweet URL.
            val url = if (articles[position].linkedinData?.id!= null) {
                articles[position].linkedinData?.postUrl
            } else {
                articles[position].tweetData?.tweetUrl
            }
            (requireActivity() as MainActivity).openUrl(url.toString())
        }
    }

    fun loadSocialData(pageNo: Int, filterPresent: Boolean, filterIds: String) {
        val params = HashMap<String, String>()
        params["page"] = pageNo.toString()
        // The industry id is read from a shared holder on `NewsSocialFragment`, not from this
        // fragment's arguments.
        params["industryId"] = NewsSocialFragment.IndustryHolder.industryId
        params["username"] = viewModel.preferences.getUsername()
        params["appName"] = getString(R.string.one_signal_app_name)
        // Filters are sent only when `filterPresent` is true, even if `filterIds` is non-empty.
        if (filterPresent)
            params["filters"] = filterIds
        logDebug("hitSocialApi :$params")
        viewModel.getIndustrySocialData(params)
    }

    /**
     * Joins the ids of selected filters by trimming the list's brackets. For example, selected ids
     * 3 and 7 give "[3, 7]", which becomes "3, 7" with comma and space. A null or empty list, or
     * one with nothing selected, gives "".
     */
    fun joinFilterIds(filters: ArrayList<Filter>?): String {
        var joinString = ""
        if (!filters.isNullOrEmpty()) {
            val filterList = ArrayList<String>()
            for (filter in filters) {
                if (filter.isSelected == true) {
                    filterList.add(filter.subFilterId.toString())
                }
            }
            joinString = filterList.toString().substring(1, filterList.toString().length - 1)
        }
        return joinString
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                // The filter screen opens only after filters have arrived from the server.
                if (filters?.isNotEmpty() == true) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("filters", filters)
                    // This tag is echoed back in `FiltersData` and matched by `onFilters`, so only
                    // this feed reacts.
                    bundle.putString("isFrom", "socialIndustry")
                    findNavController()
                        .navigate(R.id.action_global_filterFragment, bundle)
                }
            }
            R.id.action_search -> {
                val currentDestination = findNavController().currentDestination
                if (currentDestination?.id != R.id.searchBottomSheet) {
                    findNavController().navigate(R.id.action_global_searchBottomSheet)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

/**
 * Runs on the main thread because it touches views and starts a new load.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
fun onFilters(data: FiltersData) {
    if (data.isFrom == "socialIndustry") {
        logDebug("onFilters :$data")
        // Resets paging and clears the list so the next response is treated as a fresh first page.
        page = 1
        if (filters?.isNotEmpty() == true)
            // Scrolls back to the top, but only when a filter list was already held.
            binding.rvSocial.scrollToPosition(START_INDEX)
        articles.clear()
        filters?.clear()
        filters = data.filters
        // Stays true afterwards, so pull-to-refresh keeps sending the selection.
        isFiltered = true
        loadSocialData(page, isFiltered, joinFilterIds(filters))
    }
}

override fun onDestroy() {
    super.onDestroy()
    // Pairs with the registration done on first view creation.
    EventBus.getDefault().unregister(this)
}

override fun onPrepareOptionsMenu(menu: Menu) {
    val filterItem = menu.findItem(R.id.action_filter)
    // Forces the filter action visible whenever the menu is prepared while this fragment
    // contributes to it.
    filterItem.isVisible = true
}

    /**
     * Both `logDebug` and `logMessage` write debug-level entries under `TAG`.
     */
    private fun logDebug(message:String){
        Log.d(TAG, message)
    }
    fun logMessage(message:String){
        Log.d(TAG, message)
    }
}
