/*
 * Shows a company's videos as a paged list that opens a player on tap, and adds a search entry to
 * the options menu. On the first onViewCreated the fragment builds the adapter, requests page 1
 * through fetchPage and starts collecting viewModel.videoFlow, so results arrive through the flow
 * rather than from the call. Each Success adds the returned videos to the articles list and hands
 * the adapter a fresh copy, while Loading and Error toggle the progress indicators and the
 * isLoading flag. Pull to refresh resets page to 1 and fetches again, and the fragment is passed
 * to a VideoPaginationListener on the RecyclerView.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.video

import app.ui.adapters.VideoArticleAdapter
import android.content.Intent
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
import com.elverel.app.databinding.FragmentCompanyVideoBinding
import com.elverel.app.ui.YoutubeActivity
import com.elverel.app.ui.dashboard.company.CompanyViewModel
import com.elverel.app.ui.dashboard.company.companyDetails.CompanyDashboardFragment
import app.db.migration.Resource
import app.db.migration.AppUtils.assignViewTypes
import app.db.migration.AppUtils.hide
import app.db.migration.AppUtils.show
import dagger.hilt.android.AndroidEntryPoint
import app.company.video.VideoPaginationListener

@AndroidEntryPoint
class CompanyVideoFragment :
    Hilt_CompanyVideoFragment<FragmentCompanyVideoBinding>(FragmentCompanyVideoBinding::inflate) {
    /**
     * Built once per fragment instance; its isInitialized check gates the whole setup block in
     * onViewCreated, so the flow collector and listeners are registered only once.
     */
    lateinit var newsAdapter: VideoArticleAdapter
    val viewModel: CompanyViewModel by viewModels()
    /**
     * Set true on Loading and false on Success or Error.
     */
    var isLoading = false
    /**
     * Set only when a Success carries a non-null but empty video list.
     */
    var endReached = false
    /**
     * Master list of loaded videos; the adapter gets a copy, so later appends here don't change
     * the adapter's list until it is reassigned.
     */
    val articles = ArrayList<Article>()
    /**
     * When page is 1, a Success replaces the list instead of appending, and Loading shows the
     * full-screen progress image.
     */
    var page: Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Builds the query for one page; the company id comes from the static holder on
     * CompanyDashboardFragment, not from this fragment's arguments.
     */
    fun fetchPage(pageNumber: Int) {
        val queryMap = HashMap<String, String>()
        queryMap["companyId"] = CompanyDashboardFragment.CompanyIdHolder.companyId
        queryMap["page"] = pageNumber.toString()
        queryMap["videos"] = "true"
        queryMap["username"] = viewModel.preferences.username
        queryMap["appName"] = getString(R.string.one_signal_app_name)

        viewModel.getCompanyVideoList(queryMap)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::newsAdapter.isInitialized) {
            newsAdapter =
                VideoArticleAdapter(requireActivity()) { position, type, _ ->
                    if (articles.isNotEmpty() && type == "News") {
                        if (articles.isNotEmpty()) {
                            val vIntent = Intent(requireContext(), YoutubeActivity::class.java)
                            vIntent.putExtra("videoId", articles[position].videoId)
                            vIntent.putExtra("videoUrl", articles[position].videoUrl)
                            startActivity(vIntent)
                        }
                    }
                }
            binding.rvNews.adapter = newsAdapter
            page = 1
            articles.clear()
            fetchPage(page)
            // Collection pauses while the fragment is below STARTED, so views aren't updated while
            // it is stopped.
            lifecycleScope.launchWhenStarted {
                viewModel.videoFlow.collect {
                    when (it) {
                        is Resource.Success -> {
                            binding.swipeRefreshLayout.isRefreshing = false
                            binding.pbFooter.setVisibility(View.GONE)
                            isLoading = false
                            if (it.data != null) {
                                if (it.data.response?.companyVideo != null) {
                                    if ((it.data.response!!.companyVideo!!.isNotEmpty())) {
                                        // For example, page 1 returning 10 videos replaces the
                                        // list with those 10, while a later page returning 10 more
                                        // grows it to 20.
                                        if (page == 1) {
                                            articles.clear()
                                        }
                                        articles.addAll(it.data.response!!.companyVideo!!)
                                        newsAdapter.let {adapter ->
                                            assignViewTypes(articles, 202)
                                            adapter.articles =
                                                ArrayList<Article>().apply {
                                                    addAll(
                                                        articles
                                                    )
                                                }
                                            
                                            adapter.notifyDataSetChanged()
                                        }
                                    } else {
                                        endReached = true
                                    }
                                }
                            }
                            // Runs after every Success, including one with null data, so the empty
                            // message tracks the current list.
                            if (articles.isEmpty()) {
                                show(binding.tvNoRecord)
                                hide(binding.rvNews)
                            } else {
                                hide(binding.tvNoRecord)
                                show(binding.rvNews)
                            }
                            hide(binding.progressBar.imageView1)
                        }
                        is Resource.Loading -> {
                            isLoading = true
                            // Later pages skip the full-screen progress image.
                            if (page == 1) {
                                show(binding.progressBar.imageView1)
                            }
                            Log.e("getNewsData", "Loading")
                        }
                        is Resource.Failure -> {}
                        is Resource.Error -> {
                            // Clears all three indicators but keeps the list already shown.
                            hide(binding.progressBar.imageView1)
                            binding.swipeRefreshLayout.isRefreshing = false
                            binding.pbFooter.setVisibility(View.GONE)
                            isLoading = false
                            Log.e("getNewsData", "Error :${it.message}")
                        }
                    }
                }
            }
            binding.rvNews.addOnScrollListener(
                VideoPaginationListener(
                    this,
                    binding.rvNews.layoutManager
                )
            )
            // Pull to refresh reloads the list from the first page
            binding.swipeRefreshLayout.setOnRefreshListener {
                // Clearing first and resetting page makes the next Success replace the list.
                articles.clear()
                page = 1
                fetchPage(page)
            }
        }
    }
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_search).isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // Skips navigation when the search sheet is already the current destination, so
            // repeated taps don't stack it.
            if (findNavController().currentDestination?.id != R.id.searchBottomSheet) {
                findNavController().navigate(R.id.action_global_searchBottomSheet)
            }
        }
        // Returns the superclass result even when the search item was handled here.
        return super.onOptionsItemSelected(item)
    }





}
