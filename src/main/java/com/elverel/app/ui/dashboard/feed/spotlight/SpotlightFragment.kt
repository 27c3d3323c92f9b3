/*
 * Shows the spotlight feed screen as one RecyclerView driven by SpotlightAdapter, filled from
 * several FeedViewModel flows: pulse, trending intents, spotlight sections, top entities and paged
 * account activity. Four loaders call a Locally load and then the plain load on the view model.
 * Each loader launches its own lifecycle-bound collector, which copies a successful result into
 * fragment-owned lists and then pushes it into the adapter or its child adapters. Those lists are
 * shared state, so a favorite change from the adapter callback, from the favorite flows or from an
 * EventBus FollowUnFollowTrigger is mirrored across the popular and account-activity lists by
 * article id. All setup runs once per fragment instance, and the EventBus registration is undone
 * in onDestroy.
 */
package com.elverel.app.ui.dashboard.feed.spotlight

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.company.list.SpotlightAdapter
import app.db.migration.AppUtils
import app.db.migration.Resource
import app.spotlight.SpotlightPaginationListener
import com.elverel.app.R
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.CompanyStats
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.data.model.Pulse
import com.elverel.app.databinding.FragmentSpotlightBinding
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.feed.FeedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class SpotlightFragment :
    Hilt_SpotlightFragment<FragmentSpotlightBinding>(FragmentSpotlightBinding::inflate) {

    /**
     * The viewModels delegate scopes this to the fragment, so every load call and every flow
     * collector below talks to one FeedViewModel instance.
     */
    val feedViewModel: FeedViewModel by viewModels()

    /**
     * Holds the popularNews section. The adapter's topArticles is given this same list, and
     * favorite changes are written into its elements in place.
     */
    private val popularArticles = arrayListOf<Article>()
    /**
     * Rebuilt from the topSocialActivity section on each spotlight success. The TopSocialArticle
     * callback position indexes this list.
     */
    private val topSocialArticles = arrayListOf<Article>()
    /**
     * Holds the trending intent values, replaced wholesale on each intents success and handed to
     * the adapter as a fresh ArrayList copy.
     */
    private val intentValues = arrayListOf<String>()
    /**
     * Two flows fill this list: activitiesFlow appends its whole result, and accountActivityFlow
     * appends page by page, clearing first when page is 1. Callback positions from FavoriteApi,
     * TopNewsArticle, SocialArticle and Share index into this list.
     */
    private val accountActivityArticles = arrayListOf<Article>()
    private val pulses = arrayListOf<Pulse>()
    private val tag = "SpotlightFragment"
    private var lastLoadTime = 0L
    /**
     * Created on the first FavoriteApi tap and then kept non-null, so later taps reuse one
     * favoriteFlow collector instead of launching another.
     */
    private var favoriteJob: Job? = null
    private var topFavoriteJob: Job? = null

    /**
     * The isInitialized check in onViewCreated makes this lateinit adapter the run-once flag for
     * all setup.
     */
    private lateinit var adapter: SpotlightAdapter
    private val companyStats = arrayListOf<CompanyStats>()

    // Scroll and pagination state for account activity
    var isLoading = false
    /**
     * Holds the page number last requested. The initial load and pull-to-refresh reset it to 1,
     * and the accountActivityFlow handler compares it with 1 to decide whether to clear the list
     * before appending.
     */
    var page = 1
    /**
     * Set to true when a page comes back with an empty articles list.
     */
    var hasReachedEnd = false

    /**
     * Builds the only request parameter, the page number as a string, so page 3 becomes {"page":
     * "3"}. The account-activity responses are read from accountActivityFlow in
     * getAccountActivityAll.
     */
    fun requestPage(page: Int) {
        val params: HashMap<String, String> = hashMapOf("page" to page.toString())
        Log.wtf("hitAccountActivityAll", "hitSocialApi :$params")
        feedViewModel.loadAccountActivityAll(params)
    }

    /**
     * Only the search item is handled. It opens the search bottom sheet unless that sheet is
     * already the current destination, so repeated taps do not navigate again from inside the
     * sheet. Every item, handled or not, still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.wtf("onOptionsItemSelected", "OK")

        when (item.itemId) {
            R.id.action_search -> {
                if (findNavController().currentDestination?.id != R.id.searchBottomSheet) {
                    findNavController().navigate(R.id.action_global_searchBottomSheet)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ensure we only initialize observers and adapters once
        if (!this::adapter.isInitialized) {
            // EventBus throws if the same subscriber is registered twice, so registration is
            // checked first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            // The callback receives the item position, an action string and a from tag naming the
            // source row. The from tag selects the branch, and position indexes the list that
            // branch reads. Only the TopArticle branch looks at action.
            adapter = SpotlightAdapter(
                requireActivity(),
                findNavController(),
                listOf("0", "1"),
                { position: Int, action: String, from: String ->

                        when (from) {
                            "FavoriteApi" -> {
                                if (accountActivityArticles.isNotEmpty()) {
                                    // Sends "0" to remove when the article is currently a favorite
                                    // and "1" to add otherwise. The local flag is flipped only
                                    // after a successful response arrives on favoriteFlow.
                                    if (accountActivityArticles[position].isFavorite == true) {
                                        feedViewModel.addRemoveFavorite(
                                            accountActivityArticles[position].articleId.toString(),
                                            "0",
                                            resources.getString(R.string.one_signal_app_name),
                                        )
                                    } else {
                                        feedViewModel.addRemoveFavorite(
                                            accountActivityArticles[position].articleId.toString(),
                                            "1",
                                            resources.getString(R.string.one_signal_app_name),
                                        )
                                    }

                                    // This collector lives in the fragment's lifecycleScope and is
                                    // suspended while the lifecycle is below STARTED.
                                    if (favoriteJob == null) favoriteJob = lifecycleScope.launchWhenStarted {
                                        feedViewModel.favoriteFlow.collect { response ->
                                            when (response) {
                                                is Resource.Success -> {
                                                    // The response carries the article id, and the
                                                    // article is looked up by that id, not by the tapped
                                                    // position, so the update lands on the matching
                                                    // article.
                                                    val id =
                                                        response.data?.response?.articleId
                                                    val item =
                                                        accountActivityArticles.firstOrNull { it.articleId == id }
                                                    item?.let {
                                                        accountActivityArticles.indexOf(item)
                                                        // Flips the flag: true becomes false, while false or
                                                        // null becomes true. For example, an unset flag
                                                        // becomes true after an add succeeds.
                                                        item.isFavorite = item.isFavorite != true
                                                        adapter.newsAndSocialAdapter.notifyDataSetChanged()


                                                        AppUtils.INSTANCE.showSnackbar(
                                                            activity?.findViewById(android.R.id.content)!!,
                                                            response.data?.message.toString(),
                                                            activity?.applicationContext!!
                                                        )

                                                        // Mirrors the new state onto any popular article
                                                        // with the same id, comparing ids as strings. The
                                                        // per-item notify is wrapped, so an exception from
                                                        // the top-article adapter neither stops the loop nor
                                                        // ends the collector.
                                                        if (popularArticles.isNotEmpty()) {
                                                            popularArticles.forEachIndexed { index, article ->
                                                                if (article.articleId.toString() == id.toString()) {
                                                                    article.isFavorite =
                                                                        item.isFavorite!!
                                                                    try {
                                                                        adapter.topArticleAdapter.notifyItemChanged(
                                                                            index
                                                                        )
                                                                    } catch (e: Exception) {
                                                                        // ignored
                                                                    }
                                                                }
                                                            }
                                                        }

                                                    }

                                                }

                                                else -> {}
                                            }
                                        }
                                    }

                                }
                            }

                            "TopNewsArticle" -> {
                                if (accountActivityArticles.isNotEmpty()) {
                                    // Opens article detail with the article id and the company id
                                    // as strings under the keys artcileId and companyId.
                                    // TopArticle builds the same bundle shape.
                                    val goToDetail = bundleOf(
                                        "artcileId" to accountActivityArticles[position].articleId.toString(),
                                        "companyId" to accountActivityArticles[position].companyId.toString()
                                    )

                                    findNavController().navigate(
                                        R.id.action_global_articleDetailFragment2,
                                        goToDetail
                                    )
                                }
                            }

                            "TopFavoriteApi" -> {
                                if (popularArticles.isNotEmpty()) {
                                    // Uses the same add/remove rule as FavoriteApi, but against
                                    // popularArticles through addRemoveTopFavorite, with replies
                                    // read from topFavoriteFlow.
                                    if (popularArticles[position].isFavorite == true) {
                                        feedViewModel.addRemoveTopFavorite(
                                            popularArticles[position].articleId.toString(),
                                            "0",
                                            resources.getString(R.string.one_signal_app_name),
                                        )
                                    } else {
                                        feedViewModel.addRemoveTopFavorite(
                                            popularArticles[position].articleId.toString(),
                                            "1",
                                            resources.getString(R.string.one_signal_app_name),
                                        )
                                    }
                                    // Launches a single topFavoriteFlow collector on the first
                                    // TopFavoriteApi tap and keeps it for the life of
                                    // lifecycleScope.
                                    if (topFavoriteJob == null) topFavoriteJob = lifecycleScope.launchWhenStarted {
                                        feedViewModel.topFavoriteFlow.collect { response ->
                                            when (response) {
                                                is Resource.Success -> {
                                                    val id =
                                                        response.data?.response?.articleId
                                                    val item =
                                                        popularArticles.firstOrNull { it.articleId == id }
                                                    item?.let {
                                                        // The found index drives a single-item notify on the
                                                        // top-article adapter. The flipped flag is then
                                                        // copied to account-activity articles with the same
                                                        // id, compared as strings.
                                                        val index = popularArticles.indexOf(item)
                                                        item.isFavorite = item.isFavorite != true
                                                        adapter.topArticleAdapter.notifyItemChanged(
                                                            index
                                                        )

                                                        if (accountActivityArticles.isNotEmpty()) {
                                                            accountActivityArticles.forEachIndexed { index, article ->
                                                                if (article.articleId.toString() == id.toString()) {
                                                                    article.isFavorite =
                                                                        item.isFavorite!!
                                                                    try {
                                                                        adapter.newsAndSocialAdapter.notifyItemChanged(
                                                                            index
                                                                        )
                                                                    } catch (e: Exception) {
                                                                        // ignored
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        AppUtils.INSTANCE.showSnackbar(
                                                            activity?.findViewById(android.R.id.content)!!,
                                                            response.data?.message.toString(),
                                                            activity?.applicationContext!!
                                                        )
                                                    }

                                                }

                                                else -> {}
                                            }
                                        }
                                    }
                                }
                            }

                            "TopArticle" -> {
                                // Popular article
                                if (action.startsWith("OnClick", true)) {
                                    // Navigates only for actions that start with OnClick, compared
                                    // without case, so "OnClick" and "onclick" both open detail.
                                    // Other actions from this row do nothing.
                                    val goToDetail = bundleOf(
                                        "artcileId" to popularArticles[position].articleId.toString(),
                                        "companyId" to popularArticles[position].companyId.toString()
                                    )

                                    findNavController().navigate(
                                        R.id.action_global_articleDetailFragment2,
                                        goToDetail
                                    )
                                }
                            }

                            "TopShare" -> {
                                if (popularArticles.isNotEmpty()) {
                                    // Passes the article's url together with the whole article to
                                    // the shared share helper.
                                    val articleUrl = popularArticles[position].url
                                    AppUtils.shareArticle(
                                        articleUrl,
                                        requireContext(),
                                        popularArticles[position]
                                    )
                                }
                            }

                            "SocialArticle" -> {
                                // The activity is cast to MainActivity, so this branch requires
                                // that host. A null tweetData or a null URL reaches openUrl as the
                                // text "null" through toString().
                                val activity = requireActivity() as MainActivity

                                activity.openUrl(accountActivityArticles[position].tweetData?.tweetUrl.toString())
                            }

                            "TopSocialArticle" -> {
                                val activity = requireActivity() as MainActivity

                                // Social tweet from top social activity
                                activity.openUrl(topSocialArticles[position].tweetData?.tweetUrl.toString())
                            }

                            "Share" -> {
                                if (accountActivityArticles.isNotEmpty()) {
                                    // Account activity posts
                                    val articleUrl = accountActivityArticles[position].url
                                    AppUtils.shareArticle(
                                        articleUrl,
                                        requireContext(),
                                        accountActivityArticles[position]
                                    )
                                }
                            }
                        }
                })

            binding.spotLightRecyclerView.adapter = adapter
            // Each loader starts its requests and then launches its own collector.
            // getAccountActivityAll requests page 1 before the list is cleared again below and
            // before the all-activities load starts.
            getSpotlightPulse()
            getSpotlightIntentData()
            getSpotlightData()
            getTopEntities()
            getAccountActivityAll()
            // Clears the list after the first page request and before loadAllActivitiesArticles.
            // Results from either flow are then appended onto the same list.
            accountActivityArticles.clear()
            feedViewModel.loadAllActivitiesArticles()
            lifecycleScope.launchWhenStarted {
                // Unlike accountActivityFlow, this collector never clears the list. Each non-null
                // success appends all its articles and passes the whole list to the adapter.
                feedViewModel.activitiesFlow.collect { response ->
                    when (response) {
                        is Resource.Success -> {
                            if (response.data != null) {
                                accountActivityArticles.addAll(response.data)
                                adapter.setAccountActivities(accountActivityArticles)
                            }
                        }

                        is Resource.Loading -> {
                            Log.e(tag, "getSocialData Loading Locally")
                        }

                        is Resource.Error -> {
                            Log.e(tag, "getSocialData Error Locally:" + response.message)
                        }

                        else -> {}
                    }
                }
            }
            // The listener receives this fragment and the recycler's layout manager. The
            // fragment's public isLoading, page, hasReachedEnd and requestPage are the paging
            // members visible to it.
            binding.spotLightRecyclerView.addOnScrollListener(
                SpotlightPaginationListener(
                    this,
                    binding.spotLightRecyclerView.layoutManager
                )
            )

            // A pull-to-refresh reloads only account activity from page 1 and the pulse. The
            // spinner is turned off by the spotlight-data handlers and by an account-activity
            // result.
            binding.swipeRefreshLayout.setOnRefreshListener {
                page = 1
                accountActivityArticles.clear()
                requestPage(page)
                feedViewModel.loadSpotlightPulse()
            }
        }
    }

    /**
     * Starts paging from page 1 and installs the single accountActivityFlow collector. That
     * collector also stops the swipe spinner, hides the footer progress bar and keeps the
     * isLoading flag.
     */
    private fun getAccountActivityAll() {
        // Initialize page and load first page
        page = 1
        accountActivityArticles.clear()
        requestPage(page)
        lifecycleScope.launchWhenStarted {
            feedViewModel.accountActivityFlow.collect { response ->
                when (response) {

                    is Resource.Success -> {
                        // Success and Error both reset the spinner, the footer and isLoading,
                        // whatever the payload holds.
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.pbFooter.visibility = View.GONE
                        isLoading = false
                        if (response.data != null) {
                            val articles = response.data.response?.articles
                            if (articles != null) {
                                if (articles.isNotEmpty()) {
                                    // Page 1 replaces the list and later pages append. For
                                    // example, page 1 with 10 articles gives 10, and page 2 with
                                    // 10 more gives 20.
                                    if (page == 1) {
                                        accountActivityArticles.clear()
                                    }
                                    accountActivityArticles.addAll(articles)
                                    adapter.setAccountActivities(accountActivityArticles)
                                } else {
                                    // Reached the end
                                    adapter.setAccountActivities(accountActivityArticles)
                                    // An empty page leaves the list unchanged and marks the end. A
                                    // null data or null articles list changes nothing beyond the
                                    // resets above.
                                    hasReachedEnd = true
                                }
                            }
                        }
                    }

                    is Resource.Loading -> {
                        // Marks a request as in flight. Success or Error clears it again.
                        isLoading = true
                        Log.e(tag, "getAccountActivityAll Loading")
                    }

                    is Resource.Error -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        isLoading = false
                        binding.pbFooter.visibility = View.GONE
                        Log.e(tag, "getAccountActivityAll Error :" + response.message)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Loads the spotlight sections locally, then remotely. Each success is split by section type
     * into the fragment's lists and the adapter.
     */
    private fun getSpotlightData() {
        feedViewModel.loadSpotLightDataLocally()
        feedViewModel.loadSpotlightData()
        lifecycleScope.launchWhenStarted {
            feedViewModel.spotlightDataFlow.collect { response ->
                when (response) {

                    is Resource.Success -> {
                        if (response.data != null) {
                            binding.swipeRefreshLayout.isRefreshing = false
                            // All three section lists are cleared together, so a success that
                            // lacks a section leaves that section empty rather than holding the
                            // earlier data.
                            popularArticles.clear()
                            companyStats.clear()
                            topSocialArticles.clear()
                            for (data in response.data) {
                                // Sections are told apart only by the type strings companyStats,
                                // popularNews and topSocialActivity. Any other type is skipped.
                                if (data.type == "companyStats" && data.results != null) {
                                    companyStats.addAll(data.results)
                                    // The adapter fields are set only when the states child
                                    // adapter exists. When it is null, neither adapter.states nor
                                    // the child list is set here, and only the fragment's
                                    // companyStats holds the data.
                                    if (adapter.statesAdapter != null) {
                                        adapter.states = ArrayList(companyStats)
                                        adapter.statesAdapter?.statesList = ArrayList(companyStats)
                                        adapter.statesAdapter?.notifyDataSetChanged()
                                        adapter.notifyDataSetChanged()

                                    }
                                }
                                if (data.type == "popularNews" && data.articles != null) {
                                    popularArticles.addAll(data.articles)

                                    // This section gets popularArticles itself, not a new
                                    // ArrayList as the other sections do.
                                    adapter.topArticles = popularArticles
                                }
                                if (data.type == "topSocialActivity" && data.articles != null) {
                                    topSocialArticles.addAll(data.articles)
                                    if (adapter.topSocialActivityAdapter != null) {
                                        adapter.socialActivity = ArrayList(topSocialArticles)
                                        adapter.topSocialActivityAdapter?.newsList =
                                            ArrayList(topSocialArticles)
                                        adapter.topSocialActivityAdapter?.notifyDataSetChanged()
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                            }
                            // One final parent refresh runs per non-null success, whatever
                            // sections were present.
                            adapter.notifyDataSetChanged()

                        }

                        // Requests the digest on every Success emission, including one whose data
                        // is null, passing the app-name string resource as appName.
                        val parameters: HashMap<String, String> = hashMapOf()
                        parameters["appName"] = resources.getString(R.string.one_signal_app_name)
                        feedViewModel.loadDigest(parameters)
                    }

                    is Resource.Loading -> {
                        // Records when a spotlight-data load was last reported as Loading.
                        lastLoadTime = System.currentTimeMillis()
                        Log.e(tag, "getSpotlightData Loading")
                    }

                    is Resource.Error -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        Log.e(tag, "getSpotlightData Error :" + response.message)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Loads the trending intents locally, then remotely, and keeps one collector for
     * spotlightIntentsFlow.
     */
    private fun getSpotlightIntentData() {
        feedViewModel.loadSpotLightIntentsLocally()
        feedViewModel.loadSpotlightIntents()
        lifecycleScope.launchWhenStarted {
            feedViewModel.spotlightIntentsFlow.collect { response ->
                when (response) {

                    is Resource.Success -> {
                        if (response.data != null) {
                            intentValues.clear()
                            // The values are replaced, not appended. The adapter and the tag child
                            // adapter are updated only when that child adapter exists, and each
                            // gets its own copy.
                            intentValues.addAll(response.data.values)

                            if (adapter.topTagAdapter != null) {
                                adapter.trendingTopics = ArrayList(intentValues)
                                adapter.topTagAdapter?.tagList =
                                    ArrayList(intentValues)
                                adapter.topTagAdapter?.notifyDataSetChanged()
                                adapter.notifyDataSetChanged()
                            }
                        }
                        Log.e(tag, "Intent Success :" + response.data.toString())
                    }

                    is Resource.Loading -> {
                        Log.e(tag, "Intent Loading")
                    }

                    is Resource.Error -> {
                        Log.e(tag, "Intent Error :" + response.message)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Loads pulses locally, then remotely. Pull-to-refresh calls loadSpotlightPulse again, and its
     * results also land in this collector.
     */
    private fun getSpotlightPulse() {
        feedViewModel.loadSpotLightPulseLocally()
        feedViewModel.loadSpotlightPulse()
        lifecycleScope.launchWhenStarted {
            feedViewModel.spotlightPulseFlow.collect { response ->
                when (response) {

                    is Resource.Success -> {
                        if (response.data != null) {
                            pulses.clear()
                            pulses.addAll(response.data)
                            Log.e(tag, "Pulse Success1 :" + pulses.toString())
                            // The adapter gets a copy, so later clears of pulses do not empty the
                            // adapter's list.
                            adapter.pulses = ArrayList(pulses)
                            adapter.notifyDataSetChanged()
                        }

                    }
                    is Resource.Loading -> {
                        Log.e(tag, "Pulse Loading")
                    }

                    is Resource.Error -> {
                        Log.e(tag, "Pulse Error :" + response.message)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Loads top companies and executives locally, then remotely, into one collector.
     */
    private fun getTopEntities() {
        feedViewModel.loadTopEntitiesLocally()
        feedViewModel.loadTopEntities()
        lifecycleScope.launchWhenStarted {
            feedViewModel.topEntitiesFlow.collect { response ->
                when (response) {

                    is Resource.Success -> {
                        Log.e(tag, "getTopEntities Success 1:" + response.data)
                        if (response.data != null) {
                            Log.e(tag, "getTopEntities Success 2:" + response.data)

                            val topCompanies = response.data.companies
                            val topPeople = response.data.executives

                            // The people and companies child adapters are updated independently,
                            // each only when it exists. The parent refresh below runs only when
                            // both exist.
                            if (adapter.topPeopleAdapter != null) {
                                adapter.executives = ArrayList(topPeople)
                                adapter.topPeopleAdapter?.people = ArrayList(topPeople)
                                adapter.topPeopleAdapter?.notifyDataSetChanged()
                            }

                            if (adapter.topCompaniesAdapter != null) {
                                adapter.companies = ArrayList(topCompanies)
                                adapter.topCompaniesAdapter?.companies = ArrayList(topCompanies)
                                adapter.topCompaniesAdapter?.notifyDataSetChanged()
                            }
                            if (adapter.topCompaniesAdapter != null && adapter.topPeopleAdapter != null) {
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }

                    is Resource.Loading -> {
                        Log.e(tag, "getTopEntities Loading")
                    }

                    is Resource.Error -> {
                        Log.e(tag, "getTopEntities Error :" + response.message)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opting into the options menu is what makes this fragment receive onPrepareOptionsMenu
        // and onOptionsItemSelected.
        setHasOptionsMenu(true)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the single registration in onViewCreated, so the subscription spans the fragment
        // instance rather than one view.
        EventBus.getDefault().unregister(this)
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        // Only the filter item is hidden on this screen.
        menu.findItem(R.id.action_filter).isVisible = false
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the handler touches adapters
     * directly. Only events of type News are acted on, and null or empty types are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: FollowUnFollowTrigger) {
        if (!(event.type.isNullOrEmpty())) {

            if (event.type == "News") {
                if (popularArticles.isNotEmpty()) {
                    popularArticles.forEachIndexed { index, article ->
                        if (article.articleId.toString() == event.id) {
                            // Sets the flag rather than toggling it: it becomes true only when
                            // isAdded is exactly "true", and any other value clears it. For
                            // example, id "42" with isAdded "true" marks every article with id 42
                            // as a favorite.
                            article.isFavorite = event.isAdded == "true"
                            try {
                                adapter.topArticleAdapter.notifyItemChanged(index)
                            } catch (e: Exception) {
                                // ignored
                            }
                        }
                    }
                }

                // The same update is applied to account activity, so both lists agree. A failing
                // notify is swallowed per item, as above.
                if (accountActivityArticles.isNotEmpty()) {
                    accountActivityArticles.forEachIndexed { index, article ->
                        if (article.articleId.toString() == event.id) {
                            article.isFavorite = event.isAdded == "true"
                            try {
                                adapter.newsAndSocialAdapter.notifyItemChanged(index)
                            } catch (e: Exception) {
                                // ignored
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        val ZERO = 0
    }
}
