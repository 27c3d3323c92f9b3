/*
 * Shows one person's videos as a paged list and opens a tapped video in YoutubeActivity.
 * onViewCreated builds the adapter once, asks the view model for page 1, and collects videoFlow
 * while the fragment is started. Each Success appends the returned personVideo items to the shared
 * videos list and gives the adapter a fresh copy. The page, isLoading and hasNoMore fields hold
 * paging state shared by the flow collector, swipe-to-refresh and the PaginationScrollListener,
 * which is handed this fragment.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails.video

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
import com.elverel.app.databinding.FragmentPeopleVideosBinding
import com.elverel.app.ui.YoutubeActivity
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import com.elverel.app.ui.dashboard.people.peopleDetails.PeopleDashboardFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import listeners.PaginationScrollListener
import app.db.migration.Resource
import app.db.migration.AppUtils
import app.db.migration.hide
import app.db.migration.show
import androidx.core.os.bundleOf

@AndroidEntryPoint
class PeopleVideosFragment : Hilt_PeopleVideosFragment<FragmentPeopleVideosBinding>(
    FragmentPeopleVideosBinding::inflate
) {

    /**
     * Holds the videos from every page loaded so far. The adapter gets a copy, and the click
     * handler indexes this list by adapter position, so the two must stay in the same order.
     */
    var videos = ArrayList<Article>()
    val viewModel: PeopleViewModel by viewModels()
    /**
     * Page number sent with the next request. It is set to 1 on first load and on refresh, and the
     * collector clears videos only when it is 1; nothing in this file raises it.
     */
    var page = 1
    var isLoading = false
    /**
     * Set when a Success returns an empty page; only swipe-to-refresh clears it.
     */
    var hasNoMore = false
    lateinit var newsAdapter: VideoArticleAdapter
    /**
     * Read from the arguments, but loadVideos takes the id from
     * PeopleDashboardFragment.PersonIdHolder instead.
     */
    var personId: String? = ""
    /**
     * Stays "EXECUTIVE" only when there are no arguments.
     */
    var personType: String = "EXECUTIVE"

    companion object {
        /** The dashboard's Videos tab for one person. */
        fun newInstance(personId: String, personType: String) = PeopleVideosFragment().apply {
            arguments = bundleOf("person_id" to personId, "personType" to personType)
        }
    }


    /**
     * Fires the request and returns nothing; the result arrives later through viewModel.videoFlow.
     * For example, loadVideos(2) sends page "2" and videos "true", plus the stored username and
     * the app name resource.
     */
    fun loadVideos(currentPagePeople: Int) {
        val parameters = HashMap<String, String>()
        parameters["personId"] = PeopleDashboardFragment.PersonIdHolder.personId
        parameters["type"] = personType
        parameters["page"] = currentPagePeople.toString()
        parameters["videos"] = "true"
        parameters["username"] = viewModel.preferences.getUsername()
        val string = getString(R.string.one_signal_app_name)
        parameters["appName"] = string
        viewModel.peopleVideoList(parameters)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let {
            val id: String? = it.getString("person_id")
            personId = id
            Log.wtf("setupViewPager", "onCreate :$personId")
        }
        arguments?.let {
            val id: String? = it.getString("personType")
            // The string template turns a missing "personType" into the literal text "null".
            personType = "$id"
            Log.wtf("setupViewPager", "onCreate :$personId")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            val currentDestination = findNavController().currentDestination
            // Skips navigation when the search sheet is already the current destination, so a
            // second copy is not stacked.
            if (currentDestination == null || currentDestination.id != R.id.searchBottomSheet) {
                findNavController().navigate(R.id.action_global_searchBottomSheet, null, null)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment instance can outlive its view and get onViewCreated again. This guard means
        // the request, collector and listeners are set up only on the first call.
        if (!::newsAdapter.isInitialized) {

            // Only items reported with type "News" open the player, using the videoId and videoUrl
            // at that position.
            newsAdapter = VideoArticleAdapter(requireActivity()) { mPosition, type, action ->
                if (videos.isNotEmpty()) {
                    if (type == "News") {
                        if (videos.isNotEmpty()) {
                            val intent = Intent(requireContext(), YoutubeActivity::class.java)
                            intent.putExtra("videoId", videos[mPosition].videoId)
                            intent.putExtra("videoUrl", videos[mPosition].videoUrl)
                            startActivity(intent)
                        }
                    }
                }


            }
            binding.rvNews.adapter = newsAdapter
            page = 1

            videos.clear()
            loadVideos(page)

            // launchWhenStarted suspends collection while the lifecycle is below STARTED.
            lifecycleScope.launchWhenStarted {
                viewModel.videoFlow.collect { resource ->


                    when (resource) {
                        is Resource.Failure -> {}
                        is Resource.Success -> {

                            binding.swipeRefreshLayout.isRefreshing = false
                            binding.pbFooter.visibility = View.GONE
                            isLoading = false

                            resource.data?.run {
                                response?.personVideo?.run {
                                    if (isNotEmpty()) {
                                        // Clearing on page 1 stops a reloaded first page from
                                        // duplicating items already held.
                                        if (page == 1) videos.clear()
                                        videos.addAll(this)

                                        newsAdapter.let {
                                            // Runs over the whole accumulated list before the
                                            // adapter gets its copy.
                                            AppUtils.assignViewTypes(videos, 202)
                                            it.articles = ArrayList(videos)


                                            it.notifyDataSetChanged()
                                        }

                                    } else {
                                        // An empty page marks the end of the list.
                                        hasNoMore = true
                                    }
                                }
                            }

                            // Both checks use the accumulated list, so an empty later page leaves
                            // the earlier items on screen.
                            if (videos.isEmpty()) binding.tvNoRecord.show() else binding.tvNoRecord.hide()
                            if (videos.isEmpty()) binding.rvNews.hide() else binding.rvNews.show()

                            binding.progressBar.imageView1.hide()

                        }
                        is Resource.Loading -> {
                            isLoading = true
                            // The centre spinner shows only for the first page.
                            if (page == 1) binding.progressBar.imageView1.show()
                            Log.e("getNewsData", "Loading")
                        }
                        is Resource.Error -> {

                            binding.progressBar.imageView1.hide()

                            binding.swipeRefreshLayout.isRefreshing = false
                            binding.pbFooter.visibility = View.GONE
                            isLoading = false
                            Log.e("getNewsData", "Error :${resource.message}")
                        }
                    }
                }
            }
            binding.rvNews.addOnScrollListener(
                PaginationScrollListener(
                    this@PeopleVideosFragment,
                    binding.rvNews.layoutManager
                )
            )
            // Resets all paging state and refetches page 1; the collector clears the list again
            // when that page arrives.
            binding.swipeRefreshLayout.setOnRefreshListener {
                page = 1
                hasNoMore = false
                binding.pbFooter.visibility = View.GONE
                isLoading = false
                videos.clear()
                page = 1
                loadVideos(page)
            }
        }
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_search).isVisible = true
    }
}
