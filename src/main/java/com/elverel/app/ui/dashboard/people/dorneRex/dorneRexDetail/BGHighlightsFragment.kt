/*
 * Shows one group's highlights screen, where a single RecyclerView adapter renders a row of top
 * people and a paged list of articles. Setup in onViewCreated runs once per fragment instance. It
 * registers for EventBus, reads the group arguments, builds the adapter with a callback that
 * routes item actions by source text, then requests the first highlights page and the people list.
 * Results come back through view-model flows collected in lifecycleScope, and those collectors
 * update shared state: the page counter, both lists and the empty-state views. Swipe-to-refresh
 * and matching RefreshApis events reset to page 1 and reload both requests.
 */
package com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.PeopleMember
import com.elverel.app.data.model.RefreshApis
import com.elverel.app.databinding.LayoutBgHighlightsBinding
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import app.dornerex.ui2.BGHighlightsAdapter
import app.dornerex.ui2.BGHighlightsScrollListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.db.migration.AppUtils
import app.db.migration.Resource
import app.db.migration.hide
import app.db.migration.show

class BGHighlightsFragment :
    Hilt_BGHighlightsFragment<LayoutBgHighlightsBinding>(
        LayoutBgHighlightsBinding::inflate
    ) {
    /**
     * Fragment-scoped view model whose highlights, top-people and favorite flows feed the
     * collectors below.
     */
    val viewModel: PeopleViewModel by viewModels()
    /**
     * Set to true on Loading and back to false on Success or Error of a highlights request;
     * public, like reachedEnd and page, so other code holding this fragment can read or change it.
     */
    var loading = false
    private var groupId = ""
    private var groupName = ""
    /**
     * Becomes true when a Success carries an empty article list; swipe-to-refresh sets it back to
     * false.
     */
    var reachedEnd = false
    private val TAG = "BGHighlightsFragment"
    var peopleList = arrayListOf<PeopleMember>()
    /**
     * One-based page counter; the value 1 means a fresh load, which replaces the article list
     * instead of appending to it.
     */
    var page = 1
    val highlightsList = arrayListOf<Article>()
    /**
     * Keeps the favorite collector so that repeated favorite taps reuse one running collector
     * instead of launching another.
     */
    private var favoriteJob: Job? = null
    private var peopleJob: Job? = null

    /**
     * Whether this is initialized doubles as the flag for whether the one-time setup below has
     * already run.
     */
    lateinit var bgHighlightAdapter: BGHighlightsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        logMessage("OnViewCreated Called Of BGHighligthsFragment :" + groupId)
        // When the view is created again for the same fragment instance, the existing adapter and
        // lists are kept and only the toolbar calls at the end run.
        if (!::bgHighlightAdapter.isInitialized) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }

            // A missing argument gives null, and Kotlin's toString on null yields the text "null".
            groupId = arguments?.getString("groupId").toString()
            groupName = arguments?.getString("groupName").toString()
            // Item actions from the adapter, dispatched by the source that raised them
            bgHighlightAdapter = BGHighlightsAdapter(
                requireActivity(),
                findNavController(),
                listOf("0", "1")
            ) { i, s, source ->
                when (source) {
                    "People" -> {
                        // i indexes the list that matches the source; the emptiness checks skip
                        // clicks that arrive after a refresh has cleared the lists.
                        if (peopleList.size > 0) {
                            findNavController().navigate(
                                R.id.action_global_peopleDashboardFragment,
                                bundleOf(
                                    "personId" to peopleList[i].personId,
                                    "personType" to peopleList[i].personType,
                                )
                            )
                        }
                    }

                    "SocialArticle" -> {
                        if (highlightsList.isNotEmpty()) {
                            // Opens the LinkedIn post when the article has LinkedIn data with an
                            // id, otherwise the tweet URL.
                            if (highlightsList[i].linkedinData?.id != null) {
                                (requireActivity() as MainActivity).openUrl(
                                    highlightsList[i].linkedinData?.postUrl.toString()
                                )
                            } else {
                                (requireActivity() as MainActivity)
                                    .openUrl(
                                        highlightsList[i].tweetData?.tweetUrl.toString()
                                    )
                            }
                        }
                    }

                    "FavoriteApi" -> {

                        if (highlightsList.isNotEmpty()) {
                            // Sends the opposite of the current state: "0" when the article is
                            // currently a favorite, "1" when it is false or null.
                            val action =
                                if (highlightsList[i].isFavorite == true) "0" else "1"
                            viewModel.toggleFavorite(
                                highlightsList[i].articleId.toString(),
                                action,
                                resources.getString(R.string.one_signal_app_name)
                            )
                            // Only the first favorite tap starts a collector; launchWhenStarted
                            // suspends it while the fragment is below STARTED.
                            if (favoriteJob?.isActive != true) favoriteJob = lifecycleScope.launchWhenStarted {
                                viewModel.favoriteFlow.collect { it1 ->
                                    when (it1) {
                                        is Resource.Success -> {
                                            // Holds the loaded Article whose id matches the
                                            // response, or null when none does, in which case
                                            // nothing changes and no snackbar shows.
                                            val articleIndex =
                                                it1.data?.response?.articleId.let { articleId ->
                                                    highlightsList.find {
                                                        it.articleId == articleId
                                                    }
                                                }
                                            articleIndex?.let { articleIndex1 ->
                                                highlightsList.indexOf(articleIndex1)
                                                // Flips the local flag instead of reading it from
                                                // the response: null or false becomes true, and true
                                                // becomes false.
                                                articleIndex1.isFavorite =
                                                    articleIndex1.isFavorite != true
                                                bgHighlightAdapter.notifyDataSetChanged()
                                                // Shows the server's message over the activity's
                                                // content view; both !! calls require the fragment
                                                // to still be attached.
                                                AppUtils.INSTANCE.showSnackbar(
                                                    activity?.findViewById<View>(android.R.id.content)!!,
                                                    it1.data?.message.toString(),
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

                    "Share" -> {
                        if (highlightsList.isNotEmpty()) {
                            // Shares the article's URL together with the article itself.
                            AppUtils.shareArticle(
                                highlightsList[i].url,
                                requireContext(),
                                highlightsList[i]
                            )
                        }
                    }

                    "TopNewsArticle" -> {
                        if (highlightsList.isNotEmpty()) {
                            // Only action text beginning with "OnClick", in any case, opens the
                            // article detail; any other text is ignored.
                            when (s.startsWith("OnClick", true)) {
                                true -> {

                                    findNavController().navigate(
                                        R.id.action_global_articleDetailFragment2,
                                        bundleOf(
                                            "artcileId" to highlightsList[i].articleId.toString(),
                                            "companyId" to highlightsList[i].companyId.toString(),

                                            )
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }

            // Attaches the adapter, then resets paging and the list before the first request so
            // the collector below treats the result as page 1.
            binding.rvBuyerGroups.adapter = bgHighlightAdapter
            page = 1
            highlightsList.clear()
            loadPage(page)
            // This single collector receives the result of every later loadPage call, including
            // scroll paging and refreshes.
            lifecycleScope.launchWhenStarted {
                viewModel.highlightsFlow.collect { it1 ->
                    when (it1) {
                        is Resource.Success -> {
                            binding.swipeRefreshLayout.isRefreshing = false
                            binding.pbFooter.visibility = View.GONE
                            loading = false
                            Log.e(
                                "getHighlights",
                                "getHighlights Success :" + it1.data.toString()
                            )
                            it1.data?.let { it2 ->
                                it2.response.articles?.let { it ->
                                    if (it.isNotEmpty()) {
                                        // For example, page 1 with 10 articles leaves 10, page 2
                                        // with 10 more leaves 20, and an empty page 3 sets
                                        // reachedEnd with the list still at 20.
                                        if (page == 1) {
                                            highlightsList.clear()
                                            bgHighlightAdapter.notifyItemChanged(0)
                                        }
                                        highlightsList.addAll(it)
                                        // The adapter gets this same list object, so the clears
                                        // done elsewhere in this class also empty the adapter's
                                        // articles.
                                        bgHighlightAdapter.articles = highlightsList
                                        bgHighlightAdapter.newsAndSocialAdapter.notifyDataSetChanged()
                                    } else {
                                        reachedEnd = true
                                    }
                                }
                            }
                            // The empty state is decided only on page 1, so an empty later page
                            // does not hide results that are already shown.
                            if (page == 1) {
                                if (highlightsList.isEmpty() && peopleList.isEmpty()) {
                                    binding.noResults.show()
                                    binding.rvBuyerGroups.hide()
                                } else {
                                    binding.noResults.hide()
                                    binding.rvBuyerGroups.show()
                                }
                            }
                            binding.progressBar.imageView1.hide()

                        }

                        is Resource.Error -> {
                            binding.progressBar.imageView1.hide()
                            binding.swipeRefreshLayout.isRefreshing = false
                            binding.pbFooter.visibility = View.GONE
                            loading = false
                            logMessage("getHighlights Error :" + it1.message.toString())
                        }

                        is Resource.Loading -> {
                            loading = true
                            // The center progress image shows only for the first page; on later
                            // pages it is hidden.
                            if (page == 1) {
                                binding.progressBar.imageView1.show()
                            } else {
                                binding.progressBar.imageView1.hide()
                            }

                            logMessage("getHighlights Loading")
                        }
                        is Resource.Failure -> {}
                    }
                }
            }

            loadPeopleList()


            // The scroll listener gets this fragment and the list's layout manager.
            binding.rvBuyerGroups.addOnScrollListener(
                BGHighlightsScrollListener(
                    this,
                    binding.rvBuyerGroups.layoutManager
                )

            )
            // Resets the page, the end flag and both lists, then reloads highlights and people
            // together.
            binding.swipeRefreshLayout.setOnRefreshListener {
                page = 1
                reachedEnd = false
                highlightsList.clear()
                peopleList.clear()
                loadPage(page)
                loadPeopleList()

            }
        }
        (activity as MainActivity).setLogoVisible(false)
        (activity as MainActivity).setToolbarTitle(groupName)
    }

    private fun logMessage(msg: String) {
        Log.e(TAG, msg)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items added by other destinations before inflating this screen's add menu.
        menu.clear()
        inflater.inflate(R.menu.menu_add, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {
                // Skips navigation when the search sheet is already the current destination, so
                // repeated taps do not open it again.
                if (findNavController().currentDestination?.id != R.id.searchBottomSheet) {
                    findNavController().navigate(R.id.action_global_searchBottomSheet)
                }
            }
        }
        // Returns the superclass result even when the add action was handled here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the request map with the page number as text and the group id, for example page 2
     * gives page "2"; the result arrives in the highlights collector.
     */
    fun loadPage(page: Int) {
        var data = HashMap<String, String>()
        data["page"] = page.toString()
        data["groupId"] = groupId.toString()
        logMessage("hitBuyerGroupsApi :" + data.toString())
        viewModel.loadHighlights(data)
    }


    /**
     * Clears the people list, then requests it; like the favorite collector, the people collector
     * is launched only when none is active.
     */
    fun loadPeopleList() {
        peopleList.clear()
        viewModel.loadTopPeople(hashMapOf<String, String>().apply {
            put("groupId", groupId)
        })
        if (peopleJob?.isActive != true) peopleJob = lifecycleScope.launchWhenStarted {
            viewModel.topPeopleFlow.collect {
                when (it) {
                    is Resource.Success -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.pbFooter.visibility = View.GONE
                        it.data?.let { people ->
                            peopleList = people
                            bgHighlightAdapter.peopleMembers = people
                            bgHighlightAdapter.notifyItemChanged(0)
                        }
                        // Unlike the highlights path, this empty-state check runs on every people
                        // result, whatever the page.
                        if (highlightsList.isEmpty() && peopleList.isEmpty()) {
                            binding.noResults.show()
                            binding.rvBuyerGroups.hide()
                        } else {
                            binding.noResults.hide()
                            binding.rvBuyerGroups.show()
                        }
                    }

                    is Resource.Error -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.pbFooter.visibility = View.GONE
                        Log.e("getPeopleList", " getPeopleList Error :" + it.message)
                    }

                    else -> {}

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in the first onViewCreated; it is tied to fragment
        // destruction rather than the view, so events still reload data while the fragment sits on
        // the back stack.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the handler can touch the lists and the view model
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshApis) {
        logMessage("onRefresh :" + event)
        // Only these two senders trigger a reload; events from any other sender are only logged.
        if (event.from == "SearchFragment" || event.from == "PersonalityInsightFragment") {
            page = 1
            highlightsList.clear()
            peopleList.clear()
            loadPeopleList()
            loadPage(page)
        }
    }
}
