/*
 * Shows a paged list of alert articles, each page fetched through AlertViewModel and filtered by
 * company and filter selections kept in the companion object, so they outlast this fragment
 * instance. onViewCreated builds the adapter and starts the first request. The alertsResult
 * collector feeds handleAlerts, which replaces the list on page 1 and appends later pages.
 * EventBus events from other screens drive favorite state, filter changes and audio highlighting.
 * The highlight events can arrive while the view is gone, so the last AudioIndex is kept in
 * pendingAudioIndex and applied again in onResume.
 */
package com.elverel.app.ui.dashboard.alert

import app.news.list.NewsAdapter
import app.news.list.updateHighlightState
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSmoothScroller
import kotlinx.coroutines.Job
import com.elverel.app.R
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.AudioIndex
import com.elverel.app.data.model.CompaniesFiltersData
import com.elverel.app.data.model.Filter
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.data.model.NotificationsModel
import com.elverel.app.data.model.Pulse
import com.elverel.app.data.model.ResetData
import com.elverel.app.data.model.StackColorDummy
import com.elverel.app.databinding.FragmentAlertNotificationsBinding
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.alert.filter.CompanyFilterFragment
import app.db.migration.AppUtils
import app.db.migration.Resource
import listener.AlertScrollListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlertNotificationsFragment :
    Hilt_AlertNotificationsFragment<FragmentAlertNotificationsBinding>(FragmentAlertNotificationsBinding::inflate) {

    private val viewModel by viewModels<AlertViewModel>()
    private lateinit var alertsAdapter: NewsAdapter
    /**
     * isLoading is true from a Loading state until the next Success or Error. isEndReached becomes
     * true when a page comes back with no articles, and a refresh or a filter change clears it.
     */
    var isLoading = false
    var currentPage = 1
    var isEndReached = false
    /**
     * Filled from selectedCompanies when a filter event arrives, then joined into the companyids
     * request value.
     */
    val companyIds = ArrayList<String>()
    /**
     * Backs the adapter; the positions passed to the adapter callback are indexes into this list.
     */
    var articlesAlerts = ArrayList<Article>()
    private val TAG = "AlertNotificationsFragment"
    /**
     * highlightedPosition and articleId record the last highlight request. onResume passes them in
     * a ResetData to clear that row.
     */
    private var highlightedPosition = 0
    private var articleId: Int? = null

    /**
     * Set once when the list is first set up, then passed with every page-load report in
     * handleAlerts.
     */
    var startTime: Long = 0

    private lateinit var smoothScroller: ArticleSmoothScroller
    /**
     * Latest AudioIndex event, stored even while paused, so onResume can apply it again when the
     * player is still visible.
     */
    private var pendingAudioIndex: AudioIndex? = null
    /**
     * The favoriteResult collector; each toggle cancels the previous one so only one collector is
     * running.
     */
    private var favoriteJob: Job? = null

    /**
     * Scrolls until the target row sits at the top of the list instead of just coming into view.
     */
    class ArticleSmoothScroller(context: Context?) :
        LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onPrepareOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens once per fragment instance, so unregistering here keeps events
        // arriving while the view is on the back stack.
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                // Passes the current companion-object selections so the filter screen opens with
                // them already chosen.
                val bundle = Bundle().apply {
                    putBoolean("is_from_alerts", true)
                    putParcelableArrayList("filters", selectedFilters)
                    putStringArrayList("companies", selectedCompanies)
                    putString("isFrom", "alertsFilters")
                }
                findNavController().navigate(R.id.action_global_alertFilterContainerFragment, bundle)
            }


            R.id.action_search -> {
                // Keeps the search sheet from being pushed a second time when it is already the
                // current destination.
                if (findNavController().currentDestination?.id != R.id.searchBottomSheet) {
                    findNavController().navigate(R.id.action_global_searchBottomSheet)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When refreshAlerts was set, selections reset to all companies, in this fragment and in
        // CompanyFilterFragment alike.
        if (refreshAlerts) {
            CompanyFilterFragment.preselectedIds.clear()
            refreshAlerts = false
            selectedCompanies?.clear()
            CompanyFilterFragment.isAllSelected = true
            isAllSelected = true
        }
        // The setup below runs once per fragment instance. On a later view creation the adapter
        // already exists and this whole block is skipped.
        if (!this::alertsAdapter.isInitialized) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }

            alertsAdapter = NewsAdapter(
                requireActivity(),
                true,
            ) { position, type, action ->
                if (articlesAlerts.isNotEmpty() && position != -1) {
                    when (type) {
                        "Share" -> {
                            if (articlesAlerts.isNotEmpty()) {
                                AppUtils.shareArticle(
                                    articlesAlerts[position].url,
                                    requireContext(),
                                    articlesAlerts[position]
                                )
                            }
                        }

                        "News" -> {
                            if (articlesAlerts.isNotEmpty()) {
                                // The row is marked read locally and redrawn before leaving for
                                // the detail screen.
                                if (articlesAlerts[position].isRead == false) {
                                    articlesAlerts[position].isRead = true
                                    alertsAdapter.setArticles(articlesAlerts)
                                    alertsAdapter.notifyItemChanged(position)
                                }
                                val bundle = bundleOf(
                                    "artcileId" to articlesAlerts[position].articleId.toString(),
                                    "companyId" to articlesAlerts[position].companyId.toString()
                                )
                                findNavController().navigate(
                                    R.id.action_global_articleDetailFragment2,
                                    bundle
                                )
                            }
                        }

                        "FavoriteApi" -> {
                            if (articlesAlerts.isNotEmpty()) {
                                // The last argument is "0" when the article is already a favorite
                                // (remove it) and "1" when it is not (add it).
                                addOrRemoveFavorite(
                                    articlesAlerts[position].articleId.toString(),
                                    resources.getString(R.string.one_signal_app_name),
                                    if (articlesAlerts[position].isFavorite == true) "0" else "1"
                                )
                            }
                        }
                    }
                }
            }
            binding.rvNews.adapter = alertsAdapter
            // Cached pulse data fills the bar right away, and the pulse in each alerts response
            // later replaces it.
            viewModel.getAlertsPulseLocally()
            lifecycleScope.launchWhenStarted {
                viewModel.pulseResult.collect { state ->
                    if (state is Resource.Success) {
                        state.data?.let { pulseData ->
                            setPulseData(pulseData as ArrayList<Pulse>)
                        }
                    }
                }
            }
            (activity as MainActivity).toggleNotificationsBadge(true)
            startTime = System.currentTimeMillis()
            // The page counter and the list start empty before the first request of this instance.
            currentPage = 1
            articlesAlerts.clear()
            // When isFilterChanged is false, hitAlertsApi leaves out the filter and company
            // parameters.
            hitAlertsApi(
                currentPage,
                isFilterChanged, getFilterIds(selectedFilters),
                getCompanyIds(selectedCompanies)
            )
            lifecycleScope.launchWhenStarted {
                viewModel.alertsResult.collect { alerts ->
                    handleAlerts(alerts)
                }
            }

            // Attach Recycler View scroll Listeners
            val linearLayoutManager = binding.rvNews.layoutManager

            // The listener is given this fragment itself together with the list's layout manager.
            binding.rvNews.addOnScrollListener(
                AlertScrollListener(
                    this,
                    linearLayoutManager
                )
            )
            smoothScroller = ArticleSmoothScroller(context)

            // Play hands the player the alerts loaded here and reads from the first; its AudioIndex
            // and ResetData events highlight the row being read and bring Play back at the end.
            binding.playAudio.setOnClickListener {
                val main = activity as MainActivity
                main.resetAudioPlayer()
                // Added after resetAudioPlayer, so the player holds just this list, and
                // articleCount matches its size.
                main.articles.addAll(articlesAlerts)
                main.articleCount = articlesAlerts.size
                AppUtils.hide(binding.playAudio)
                AppUtils.show(main.binding.audioPlayer)
                main.updatePlayer(0)
                main.handleAudioLogic()
                main.postAudioIndex(0, true)
            }
            binding.swipeRefreshLayout.setOnRefreshListener {
                // isRefreshing keeps the Loading state from showing the centre progress bar over
                // the swipe indicator. The list is replaced only when page 1 comes back with
                // articles.
                isRefreshing = true
                currentPage = 1
                isEndReached = false
                hitAlertsApi(
                    currentPage,
                    isFilterChanged, getFilterIds(selectedFilters),
                    getCompanyIds(selectedCompanies)
                )
            }

        }
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.action_filter)
        // The filter action is shown on every menu preparation for this screen.
        item.isVisible = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(followUnFollowData: FollowUnFollowTrigger) {
        if (!followUnFollowData.type.isNullOrEmpty()) {
            // Only "News" events are handled. The favorite flag is true only when isAdded is the
            // string "true", and every row with a matching id is redrawn.
            if (followUnFollowData.type == "News") {
                if (articlesAlerts.isNotEmpty()) {
                    articlesAlerts.forEachIndexed { index, article ->
                        if (article.articleId.toString() == followUnFollowData.id) {
                            article.isFavorite = followUnFollowData.isAdded == "true"
                            alertsAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeRecyclerViewHighlight(data: AudioIndex) {
        // After onDestroyView sets isPaused, the row is not highlighted, but the index is still
        // stored for onResume.
        if (!isPaused) {
            highlightArticle(data)
        }
        pendingAudioIndex = data
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCompaniesFiltersData(data: CompaniesFiltersData) {
        logDebug("onFilters :$data")
        // A filter change restarts paging from page 1 and puts the event's companies and filters
        // into the shared companion state.
        isAllSelected = data.is_selected_all
        currentPage = 1
        if (articlesAlerts.isNotEmpty()) {
            binding.rvNews.scrollToPosition(0)
        }
        articlesAlerts.clear()
        selectedCompanies?.clear()
        selectedFilters?.clear()
        isFilterChanged = true
        selectedCompanies = data.companies
        selectedFilters = data.filters
        companyIds.clear()
        isEndReached = false
        selectedCompanies?.let { companyIds.addAll(it) }
        hitAlertsApi(
            currentPage,
            true, getFilterIds(selectedFilters), getCompanyIds(companyIds)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResetRecyclerHighlight(data: ResetData) {
        if(data.reset){
            // A reset with reset true clears that article's highlight and brings Play back if
            // there are alerts to read.
            resetHighlight(data)
            if (articlesAlerts.isNotEmpty()){
                AppUtils.show(binding.playAudio)
            }

        }
    }

    var isRefreshing = false
    private fun resetHighlight(data: ResetData){
        // indexOfFirst never returns null, so -1 is the only not-found case.
        val index: Int? = articlesAlerts.indexOfFirst { it.articleId == data.articleId }
        if (index != null && index != -1) {
            if (articlesAlerts.isNotEmpty() && index in 0..articlesAlerts.size - 1) {
                articlesAlerts[index].isHighlight =
                    false
                alertsAdapter.setArticles(articlesAlerts)
                alertsAdapter.notifyItemChanged(index)
                // The ".NotNull" source keeps pendingAudioIndex, so onResume can apply the
                // highlight again right after clearing the old one.
                if(data.from != "AlertNotificationFragment.NotNull") pendingAudioIndex = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // With the player hidden, the old highlight is cleared and Play shown. With it visible,
        // the old highlight is cleared and the latest AudioIndex applied again.
        if ((activity as MainActivity).binding.audioPlayer.visibility != View.VISIBLE) {
            resetHighlight(
                ResetData(
                    "AlertNotificationFragment",
                    true,
                    highlightedPosition,
                    articleId
                )
            )
            AppUtils.show(binding.playAudio)
        } else {
            resetHighlight(ResetData("AlertNotificationFragment.NotNull",true, highlightedPosition, articleId))
            pendingAudioIndex?.let { highlightArticle(it) }
            pendingAudioIndex = null
        }
        // This overrides the earlier show: Play stays hidden only while page 1 has loaded nothing.
        if (currentPage == 1 && articlesAlerts.isEmpty()) AppUtils.hide(binding.playAudio)
        else AppUtils.show(binding.playAudio)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks the view as gone so highlight events are stored instead of applied, until onResume
        // clears the flag.
        isPaused = true
    }

    private var isPaused = false
    private fun handleAlerts(state: Resource<NotificationsModel>) {
        when (state) {
            is Resource.Success -> {
                // Every success stops the swipe, footer and loading indicators, even when the page
                // is empty.
                binding.swipeRefreshLayout.isRefreshing = false
                isRefreshing = false
                binding.pbFooter.visibility = View.GONE
                isLoading = false
                state.data?.let { alerts ->
                    setPulseData(alerts.response.notificationPulse as ArrayList<Pulse>)
                    val articles = alerts.response.articles
                    if (articles != null) {
                        if (articles.isNotEmpty()) {
                            AppUtils.hide(binding.noAlerts)
                            AppUtils.show(binding.rvNews)
                            AppUtils.show(binding.playAudio)
                            // Page 1 replaces the list and later pages append to it; for example,
                            // 20 rows plus a page 2 of 10 gives 30.
                            if (currentPage == 1) {
                                articlesAlerts.clear()
                            }
                            articlesAlerts.addAll(articles)
                            alertsAdapter.setArticles(articlesAlerts)
                        } else {
                            // The empty-state view appears only if nothing was loaded before. An
                            // empty later page just marks the end.
                            if (articlesAlerts.isEmpty()) {
                                AppUtils.show(binding.noAlerts)
                                AppUtils.hide(binding.rvNews)
                            }
                            if (currentPage == 1 && articles.isEmpty()) AppUtils.hide(binding.playAudio)
                            else AppUtils.show(binding.playAudio)
                            isEndReached = true
                        }
                    }
                }
                // A page-load report with the current page and startTime is sent after every
                // success, empty pages included.
                val option = hashMapOf("push_notifications_load" to "true", "resetcount" to "True")
                option["current_page"] = currentPage.toString()
                option["appName"] = resources.getString(R.string.one_signal_app_name)
                viewModel.alertPageLoad(option, startTime)
                AppUtils.hide(binding.progressBar.imageView1)
            }

            is Resource.Loading -> {
                // The centre progress bar is shown only for a first-page load that is not a
                // pull-to-refresh.
                if (currentPage == 1 && !isRefreshing) {
                    AppUtils.show(binding.progressBar.imageView1)
                }
                isLoading = true
                Log.e("getAlerts", "Loading")
            }

            is Resource.Error, is Resource.Failure -> {
                AppUtils.hide(binding.progressBar.imageView1)
                binding.swipeRefreshLayout.isRefreshing = false
                isRefreshing = false
                binding.pbFooter.visibility = View.GONE
                isLoading = false
                Log.e("getAlerts", "Error :${state.message}")
            }
        }
    }

    private fun logDebug(message: String) {
        Log.d(TAG, message)
    }

    /**
     * Joins the ids of selected filters by trimming the brackets off ArrayList.toString. Selected
     * ids 3 and 7 give "3, 7"; if none are selected, "[]" becomes "".
     */
    fun getFilterIds(filters: ArrayList<Filter>?): String {
        if (!filters.isNullOrEmpty()) {
            val selectedFilters = ArrayList<String>()
            for (filter in filters) {
                if (filter.isSelected == true) {
                    selectedFilters.add(filter.filterId.toString())
                }
            }
            val str = selectedFilters.toString()
            return str.substring(1, str.length - 1)
        } else return ""
    }

    /**
     * Builds the request map for one page. is_selected_all comes from
     * CompanyFilterFragment.isAllSelected, not from this fragment's own companion flag.
     */
    fun hitAlertsApi(
        page: Int,
        isFilterChanged: Boolean,
        selectedFilters: String,
        selectedCompanies: String
    ) {
        val option = HashMap<String, String>()
        option["page"] = page.toString()
        if (isFilterChanged) {
            option["filter"] = selectedFilters
            // companyids is left out when no companies are chosen, even when filters are sent.
            if (selectedCompanies.isNotEmpty()) {
                option["companyids"] = selectedCompanies
            }
        }
        option["is_selected_all"] = CompanyFilterFragment.isAllSelected.toString()
        option["resetcount"] = "True"

        logDebug("hitAlertsApi :$option")
        viewModel.getAllAlerts(option)

    }

    /**
     * Same bracket trimming as getFilterIds; companies "a" and "b" give "a, b", and null or empty
     * gives "".
     */
    fun getCompanyIds(companies: ArrayList<String>?): String {
        if (!companies.isNullOrEmpty()) {
            val str = companies.toString()
            return str.substring(1, str.length - 1)
        } else return ""
    }

    /**
     * The request is issued before the new collector starts. On success, the matching row's local
     * flag is flipped rather than set from the request's value.
     */
    private fun addOrRemoveFavorite(articleID: String, one_signal_id: String, isAdded: String) {
        viewModel.getAddRemoveFavorite(one_signal_id, articleID, isAdded)
        favoriteJob?.cancel()
        favoriteJob = lifecycleScope.launchWhenStarted {
            viewModel.favoriteResult.collect { favAddRemoveResponse ->
                if (favAddRemoveResponse is Resource.Success) {
                    val scannedArticle = articlesAlerts.find {
                        it.articleId == favAddRemoveResponse.data?.response?.articleId
                    }
                    if (scannedArticle != null) {
                        val index = articlesAlerts.indexOf(scannedArticle)
                        // Flipping means a result for the same article, collected twice, would
                        // flip the flag back.
                        scannedArticle.isFavorite = scannedArticle.isFavorite != true
                        alertsAdapter.notifyItemChanged(index)
                        AppUtils.INSTANCE.showSnackbar(
                            activity?.findViewById<View>(android.R.id.content)!!,
                            favAddRemoveResponse.data?.message.toString(),
                            activity?.applicationContext!!
                        )
                    }
                }
            }
        }
    }

    /**
     * Percentages are cut to whole numbers by toInt. An empty list leaves the bar as it was.
     */
    private fun setPulseData(pulse: ArrayList<Pulse>) {
        val dummyColorList = ArrayList<StackColorDummy>()
        if (pulse.isNotEmpty()) {
            for (p in pulse)
                dummyColorList.add(StackColorDummy(p.color, p.percentage.toInt()))

            binding.spotlightBar.setData(dummyColorList)
            binding.spotlightBar.invalidate()
        }

    }

    /**
     * pos serves only as a range check against the list size, while the row itself is found by
     * articleId. A match scrolls that row to the top and updates its highlight; no match clears
     * the highlight on every adapter row.
     */
    private fun highlightArticle(audioIndex: AudioIndex) {
        if (articlesAlerts.isNotEmpty()) {
            if (audioIndex.pos in 0..articlesAlerts.size - 1) {
                val index = articlesAlerts.indexOfFirst { it.articleId == audioIndex.articleId }
                // Can be -1 when the article is not in this list; resetHighlight then finds
                // nothing to clear.
                this.highlightedPosition = index
                this.articleId = audioIndex.articleId
                if (index != -1) {
                    if (articlesAlerts[index].articleId == audioIndex.articleId) {
                        // A fresh scroller is made for each jump, so every jump starts from a new
                        // scroller object.
                        smoothScroller = ArticleSmoothScroller(context)
                        smoothScroller.targetPosition = index
                        binding.rvNews.layoutManager?.startSmoothScroll(smoothScroller)
                        alertsAdapter.updateHighlightState(
                            index,  // position
                            1,
                            !audioIndex.isForward
                        )
                    }
                } else {
                    if (articlesAlerts.isNotEmpty()) {
                        if (alertsAdapter.articles.isNotEmpty()) {
                            alertsAdapter.articles.forEach { article ->
                                article.isHighlight = false
                            }
                            alertsAdapter.notifyItemRangeChanged(
                                0,
                                alertsAdapter.articles.size
                            )
                        }
                    }

                }
            }
        }
    }

    /**
     * Shared by every instance and by the filter screens; it outlasts fragment recreation, and
     * onViewCreated and onCompaniesFiltersData reset it.
     */
    companion object {
        var isFilterChanged = false
        var refreshAlerts = false
        var selectedFilters: ArrayList<Filter>? = ArrayList()
        var selectedCompanies: ArrayList<String>? = ArrayList()
        var isAllSelected = true
    }
}
