/*
 * Shows a paged list of social posts for the company whose id is held in
 * CompanyDashboardFragment.CompanyIdHolder, with pull-to-refresh, infinite scrolling and a filter
 * screen. Requests go out through fetchSocialPage to CompanyViewModel, and results come back on
 * its socialFlow. A collector started in onViewCreated replaces or extends the shared articles
 * list and seeds the filters from the first response. The fields page, isLoading, noMoreData,
 * filters and hasFilters are shared between that collector, the refresh listener, the EventBus
 * filter callback and the scroll listener that is handed this fragment.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.social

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
import com.elverel.app.ui.dashboard.company.CompanyViewModel
import com.elverel.app.ui.dashboard.company.companyDetails.CompanyDashboardFragment
import dagger.hilt.android.AndroidEntryPoint
import app.feed.SocialFeedAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import scroll.InfiniteScrollListener
import app.db.migration.Resource
import app.db.migration.hide
import app.db.migration.show

@AndroidEntryPoint
class CompanySocialFragment :
    Hilt_CompanySocialFragment<FragmentSocialBinding>(FragmentSocialBinding::inflate) {

    private val viewModel by viewModels<CompanyViewModel>()
    /**
     * The one list instance given to the adapter; cleared when page 1 loads and appended to for
     * later pages.
     */
    val articles = ArrayList<Article>()

    companion object {
        const val defaultPageIndex = 0
    }

    /**
     * Set true on a Loading emission and back to false on Success or Error.
     */
    var isLoading = false
    /**
     * While this is 1, the next Success replaces the list instead of appending; first load,
     * refresh and new filters all reset it to 1.
     */
    var page: Int = 1
    private val TAG = CompanySocialFragment::class.java.simpleName
    var hasFilters: Boolean = false
    /**
     * Empty until a response supplies filters; afterwards it is replaced by the selection returned
     * from the filter screen.
     */
    var filters: ArrayList<Filter>? = arrayListOf()
    private lateinit var socialAdapter: SocialFeedAdapter

    /**
     * Set when a response brings an empty page; only a pull-to-refresh clears it.
     */
    var noMoreData: Boolean = false

    private fun logMessage(msg: String) {
        Log.d(TAG, msg)
    }

    /**
     * Builds the request map for one page; "socialFilters" is added only when hasFilters is true,
     * so the first load, which passes "", sends no filter key.
     */
    fun fetchSocialPage(
        page: Int, hasFilters: Boolean,
        concatenateFilters: String
    ) {

        val hitSocialApi: HashMap<String, String> = hashMapOf()
        hitSocialApi.put(
            "companyId",
            CompanyDashboardFragment.CompanyIdHolder.companyId
        )
        hitSocialApi.put("username", viewModel.preferences.getUsername())
        hitSocialApi.put("appName", getString(R.string.one_signal_app_name))
        hitSocialApi.put("page", page.toString())
        if (hasFilters) {
            hitSocialApi.put("socialFilters", concatenateFilters)
        }
        logMessage("hitSocialApi :$hitSocialApi")
        viewModel.getCompanySocialList(hitSocialApi)
    }

    /**
     * Joins the subFilterIds of the selected filters by trimming the brackets from List.toString:
     * ids 4 and 9 give "[4, 9]", which becomes "4, 9". No selected filters give "[]", which
     * becomes "". A null or empty list returns "".
     */
    fun filtersToString(filters: java.util.ArrayList<Filter>?): String {
        var selected = ""
        if (filters != null && filters.isNotEmpty()) {
            val filterIds = mutableListOf<String>()
            for (filter in filters) {
                // isSelected is nullable; only an explicit true counts.
                if (filter.isSelected == true) {
                    filterIds.add(filter.subFilterId.toString())
                }
            }

            val toString: String = filterIds.toString()
            selected = toString.substring(1, filterIds.toString().length - 1)
        }
        return selected
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                // The filter screen opens only after filters have arrived. The "socialCompany" tag
                // lets onFilters ignore results meant for other screens.
                if (filters?.isNotEmpty() == true) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("filters", filters)
                    bundle.putString("isFrom", "socialCompany")
                    findNavController().navigate(
                        R.id.action_global_filterFragment,
                        bundle,
                        null,
                        null
                    )
                }
            }

            R.id.action_search -> {
                // Skips navigation when the search sheet is already the current destination, so a
                // second sheet is not stacked on top.
                if (findNavController().currentDestination?.id != R.id.searchBottomSheet) {
                    findNavController()
                        .navigate(
                            R.id.action_global_searchBottomSheet,
                            null, null,
                            null
                        )
                }
            }

            else -> {

            }
        }
        // Always defers to super, so the return value is super's whatever branch ran.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.action_filter)
        val findItem = menu.findItem(R.id.action_search)
        item.isVisible = true
        findItem.isVisible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e(TAG, "OnViewCreated Called Of Social")
        // All setup below runs only the first time the view is created for this instance.
        if (!::socialAdapter.isInitialized) {

            // The check prevents a second registration, which EventBus rejects.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }


            socialAdapter = SocialFeedAdapter(
                requireActivity(),
                findNavController(),
                false
            ) { position: Int, type: String ->
                if (articles.isNotEmpty()) {
                    // A post with a linkedinData id opens its postUrl; any other post opens
                    // tweetData's tweetUrl. A null URL reaches openUrl as the text "null".
                    if (articles[position].linkedinData?.id != null) {
                        (requireActivity() as MainActivity).openUrl(
                            articles[position].linkedinData?.postUrl.toString()
                        )
                    } else {
                        (requireActivity() as MainActivity).openUrl(
                            articles[position].tweetData?.tweetUrl.toString()
                        )
                    }
                }
            }

            binding.rvSocial.adapter = socialAdapter

            page = 1
            articles.clear()
            // The first fetch uses the current hasFilters flag, which starts false, and an empty
            // filter string.
            fetchSocialPage(page, hasFilters, "")

            // The collector runs only while the fragment is at least STARTED, and it is started
            // once because of the guard above.
            lifecycleScope.launchWhenStarted {
                viewModel.socialFlow.collect {
                    when (it) {
                        is Resource.Failure -> {}
                        is Resource.Error -> {
                            binding.progressBar.imageView1.hide()
                            binding.refreshLayout.isRefreshing = false
                            binding.loadMoreProgress.visibility = View.GONE
                            isLoading = false
                            logMessage("getSocialData Error :${it.message}")
                        }

                        is Resource.Loading -> {
                            // The full-screen loader shows only for page 1; later pages rely on
                            // loadMoreProgress.
                            if (page == 1) binding.progressBar.imageView1.show()
                            isLoading = true
                            logMessage("getSocialData Loading")
                        }


                        is Resource.Success -> {
                            binding.refreshLayout.isRefreshing = false
                            binding.loadMoreProgress.visibility = View.GONE



                            isLoading = false
                            val data = it.data
                            logMessage("getSocialData Success :$data")

                            if (data != null) {
                                val companySocial = data.response?.companySocial
                                if (companySocial != null) {
                                    logMessage("getSocialData Success :$companySocial")

                                    if (companySocial.isNotEmpty()) {
                                        // Clearing on page 1 makes a refresh or a new filter
                                        // replace the list rather than duplicate it.
                                        if (page == 1) {
                                            articles.clear()
                                        }
                                        articles.addAll(companySocial
                                        )
                                        socialAdapter.setArticles(articles)
                                    } else {
                                        // An empty page marks the end of data and leaves the items
                                        // already shown in place.
                                        noMoreData = true
                                    }
                                }

                                // Filters are taken from the server only while none are held, so
                                // later responses do not overwrite the user's selection.
                                if (filters?.isEmpty() == true) {
                                    if (data.response?.filters != null) {
                                        filters = arrayListOf()
                                        filters = data.response?.filters as ArrayList<Filter>
                                    }
                                }
                            }

                            // Whatever the response held, the empty-state text and the list are
                            // toggled from the accumulated articles.
                            if (articles.isEmpty()) {
                                binding.tvNoRecord.show()
                                binding.rvSocial.hide()
                            } else {
                                binding.tvNoRecord.hide()
                                binding.rvSocial.show()
                            }
                            binding.progressBar.imageView1.hide()
                        }
                    }
                }
            }

            binding.rvSocial.addOnScrollListener(
                InfiniteScrollListener(
                    this,
                    binding.rvSocial.layoutManager
                )
            )

            // A refresh resets the page, the list and the end-of-data flag, and reapplies the
            // current filter selection.
            binding.refreshLayout.setOnRefreshListener {
                page = 1
                articles.clear()
                noMoreData = false
                fetchSocialPage(page, hasFilters, filtersToString(filters))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated; unregistering in onDestroy keeps filter
        // events arriving while this fragment is off screen but still alive.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilters(data: FiltersData) {
        // Events from other screens carry a different isFrom and are ignored.
        if (data.isFrom == "socialCompany") {
            logMessage("onFilters :$data")
            page = 1
            if (articles.isNotEmpty()) {
                binding.rvSocial.scrollToPosition(0)
            }
            articles.clear()
            filters?.clear()
            // Replaces the held filters with the returned selection; hasFilters then stays true,
            // so later refreshes also send socialFilters.
            filters = data.filters as ArrayList<Filter>?
            val filters1 = filters
            hasFilters = true
            fetchSocialPage(page, hasFilters, filtersToString(filters1))
        }
    }
}
