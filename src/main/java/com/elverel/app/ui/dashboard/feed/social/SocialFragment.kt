/*
 * Shows a paged social feed in a RecyclerView, filled first from locally stored articles and then
 * from network pages requested through FeedViewModel. Both the local and the network flow are
 * collected into the one shared `articles` list, and the adapter is handed that list after each
 * change. Swipe refresh, filter results and the scroll listener drive paging by resetting or
 * advancing `page` and calling requestSocialPage, while the network collector keeps `isLoading`
 * and `hasReachedEnd` current. Filter choices come back as FiltersData events on EventBus, which
 * this fragment registers for during its first onViewCreated and unregisters from in onDestroy.
 */
package com.elverel.app.ui.dashboard.feed.social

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
import com.elverel.app.ui.dashboard.feed.FeedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.feed.SocialFeedAdapter
import app.feed.SocialScrollListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.db.migration.AppUtils
import app.db.migration.Resource

@AndroidEntryPoint
class SocialFragment
    : Hilt_SocialFragment<FragmentSocialBinding>(FragmentSocialBinding::inflate) {

    private val viewModel: FeedViewModel by viewModels()

    private val logTag = "SocialFragment"
    private lateinit var socialAdapter: SocialFeedAdapter

    // The one list both collectors write into; the adapter receives this same instance through
    // setArticles.
    private val articles = arrayListOf<Article>()
    // Filled only from a successful response while it is non-null and empty, or replaced wholesale
    // by a filter event.
    var filters: ArrayList<Filter>? = arrayListOf()
    var filtersApplied = false

    // Paging state is public. The network collector sets isLoading and hasReachedEnd, and refresh
    // and filter events reset page to 1.
    var page: Int = 1
    var isLoading = false
    var hasReachedEnd = false

    private fun getFeedViewModel() = viewModel
    fun log(msg: String) {
        Log.e(logTag, msg)
    }

    companion object {
        const val INITIAL_COUNT = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e(logTag, "OnViewCreated Called Of Social")
        // Setup runs only the first time this instance creates a view, so the adapter, collectors
        // and listeners are not attached twice.
        if (!::socialAdapter.isInitialized) {
            // EventBus throws if the same subscriber is registered twice, hence the check.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this)
            // On click, the LinkedIn post URL is used when linkedinData has an id, otherwise the
            // tweet URL. If both are null, toString yields the text "null". The `type` argument is
            // ignored.
            socialAdapter = SocialFeedAdapter(
                requireActivity(),
                findNavController(),
                false
            ) { position, type ->
                if (articles.isNotEmpty()) {
                    (requireActivity() as MainActivity).openUrl(
                        (if (articles[position].linkedinData?.id != null) articles[position].linkedinData?.postUrl
                        else articles[position].tweetData?.tweetUrl).toString()
                    )
                }
            }
            binding.rvSocial.adapter = socialAdapter

            //region getLocalData
            articles.clear()
            getFeedViewModel().loadLocalSocialData()
            // launchWhenStarted suspends collection while the fragment is below STARTED and
            // resumes it afterwards.
            lifecycleScope.launchWhenStarted {
                getFeedViewModel().localSocialFlow.collect { resource ->
                    when (resource) {
                        is Resource.Loading -> {
                            log("getSocialData Loading Locally")
                        }
                        is Resource.Error -> {
                            log("getSocialData Error Locally:" + resource.message)
                        }
                        is Resource.Success -> {
                            resource.data?.let {
                                log("getSocialData Locally")
                                // Local results are appended without clearing, so each emission
                                // adds to whatever is already in the list.
                                articles.addAll(it)
                                socialAdapter.setArticles(articles)
                            }
                        }
                        else -> {}
                    }
                }
            }
            //endregion getLocalData

            //region GetNetworkFlows
            page = 1
            // This clear runs right after the local load is requested, so local data that arrives
            // later still lands in the list.
            articles.clear()
            requestSocialPage(page, filtersApplied, "")
            lifecycleScope.launchWhenStarted {
                getFeedViewModel().socialFlow.collect { resource ->
                    when (resource) {
                        is Resource.Loading -> {
                            // The full-screen spinner appears only for the first page. Later pages
                            // rely on loadMoreProgress, which both the Error and Success branches
                            // hide.
                            if (page == 1) AppUtils.show(binding.progressBar.imageView1)
                            isLoading = true
                            log("getSocialData Loading")
                        }
                        is Resource.Error -> {
                            AppUtils.hide(binding.progressBar.imageView1)
                            binding.refreshLayout.isRefreshing = false
                            binding.loadMoreProgress.visibility = View.GONE
                            isLoading = false
                            log("getSocialData Error :" + resource.message)
                        }
                        is Resource.Success -> {
                            binding.refreshLayout.isRefreshing = false
                            binding.loadMoreProgress.visibility = View.GONE
                            isLoading = false
                            resource.data?.let {
                                it.response?.articles?.let {
                                    log("getSocialData Success :" + it)
                                    if (it.isNotEmpty()) {
                                        // Page 1 replaces the list, including any locally loaded
                                        // articles. An empty page sets hasReachedEnd and leaves
                                        // the list as it is, so cached items stay if page 1 comes
                                        // back empty.
                                        if (page == 1) {
                                            articles.clear()
                                        }
                                        articles.addAll(it)
                                        socialAdapter.setArticles(articles)
                                    } else {
                                        hasReachedEnd = true
                                    }
                                }
                                // The local copy lets the mutable property be smart-cast. Server
                                // filters are adopted only while none are held, so selections made
                                // through a filter event are not overwritten.
                                val filters = filters
                                if (filters != null && filters.isEmpty()) {
                                    it.response?.filters?.let {
                                        this@SocialFragment.filters = ArrayList()
                                        this@SocialFragment.filters = it
                                    }
                                }
                            }
                            // Empty state is decided from the combined list after the update, not
                            // from the response alone.
                            if (articles.isEmpty()) {
                                AppUtils.show(binding.tvNoRecord)
                                AppUtils.hide(binding.rvSocial)
                            } else {
                                AppUtils.hide(binding.tvNoRecord)
                                AppUtils.show(binding.rvSocial)
                            }
                            AppUtils.hide(binding.progressBar.imageView1)
                        }
                        else -> {}
                    }
                }
            }

            binding.rvSocial.addOnScrollListener(
                SocialScrollListener(
                    this,
                    binding.rvSocial.layoutManager
                )
            )

            // on Swipe Refresh
            binding.refreshLayout.setOnRefreshListener {
                // Refresh restarts at page 1 and clears the end flag. It keeps the current
                // filtersApplied and selection.
                binding.rvSocial.smoothScrollToPosition(0)
                page = 1
                hasReachedEnd = false
                requestSocialPage(page, filtersApplied, selectedFilterIds(filters))
            }
        }
    }

    // Builds the query map. For example, page 2 without filters gives page=2 plus appName. The
    // filters key is added only when filtersApplied is true, even if the id string is empty.
    fun requestSocialPage(page: Int, filtersApplied: Boolean, filters: String) {
        val stringHashMap = HashMap<String, String>()
        stringHashMap["page"] = page.toString()
        stringHashMap["appName"] = resources.getString(R.string.one_signal_app_name)
        if (filtersApplied) {
            stringHashMap["filters"] = filters
        }
        log("hitSocialApi :" + stringHashMap)
        getFeedViewModel().loadSocialData(stringHashMap)
    }

    /** Comma-separated ids of the selected sub filters, or an empty string. */
    fun selectedFilterIds(list: ArrayList<Filter>?): String {
        // Relies on ArrayList.toString and strips the brackets. Selected ids 3 and 7 give "[3, 7]"
        // and then "3, 7", with a comma and a space. No selection gives "[]" and then "". A null
        // subFilterId becomes "null".
        return if (!list.isNullOrEmpty()) {
            var filterId: ArrayList<String> = arrayListOf()
            list.forEach {
                if (it.isSelected == true)
                    filterId.add(it.subFilterId.toString())
            }
            filterId.toString().substring(1, filterId.toString().length - 1)
        } else ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required on this API for onPrepareOptionsMenu and onOptionsItemSelected to be called for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated, so events keep arriving for the whole
        // fragment lifetime, not only the view's.
        EventBus.getDefault().unregister(this)
    }

    /** Handle Filters **/
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilters(data: FiltersData) {
        // FiltersData is matched by its isFrom tag, and only "social" events are handled here.
        if (data.isFrom == "social") {
            log("onFilters :$data")
            page = 1
            if (articles.isNotEmpty()) {
                binding.rvSocial.scrollToPosition(0)
            }
            articles.clear()
            filters?.clear()
            // The held filter list is replaced by the event's list, and from then on requests
            // always include the filters key.
            this.filters = data.filters
            this.filtersApplied = true
            requestSocialPage(page, true, selectedFilterIds(this.filters))
        }
    }

    /** Menu Handling */
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Both items are assumed to exist in the menu. A missing one would make findItem return
        // null and the property access fail.
        val filterMenu = menu.findItem(R.id.action_filter)
        val searchMenu = menu.findItem(R.id.action_search)
        filterMenu.isVisible = true
        searchMenu.isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                // The filter screen opens only once filters are held, usually from the first
                // successful response. It receives them along with the "social" tag that onFilters
                // checks for.
                if (!filters.isNullOrEmpty()) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("filters", filters)
                    bundle.putString("isFrom", "social")
                    findNavController().navigate(R.id.action_global_filterFragment, bundle)
                }
            }
            R.id.action_search -> {
                // This stops a second search sheet from being pushed when it is already the
                // current destination.
                if (findNavController().currentDestination?.id != R.id.searchBottomSheet) {
                    findNavController().navigate(R.id.action_global_searchBottomSheet)
                }
            }
        }
        // The super result is returned even when an item was handled above.
        return super.onOptionsItemSelected(item)
    }
}
