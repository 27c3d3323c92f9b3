/*
 * Shows one person's social posts as a paged list with pull-to-refresh and opens a post's link
 * when it is tapped. Each page is requested through the shared view model, and its results come
 * back on socialArticlesFlow, which the fragment collects. The page number, the loading flag and
 * the end flag are shared between the request code, the collector and the refresh listener. The
 * collector appends results to the articles list, and setArticles passes that whole list to the
 * adapter each time.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails.social

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.elverel.app.R
import com.elverel.app.data.model.Article
import com.elverel.app.databinding.FragmentSocialBinding
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import com.elverel.app.ui.dashboard.people.peopleDetails.PeopleDashboardFragment
import app.db.migration.AppUtils
import app.db.migration.Resource
import dagger.hilt.android.AndroidEntryPoint
import app.feed.SocialFeedAdapter
import pagination.EndlessScrollListener

/**
 * Hosts the Social tab, with Hilt providing the view model.
 */
@AndroidEntryPoint
class PersonSocialFragment : Hilt_PersonSocialFragment<FragmentSocialBinding>(
    FragmentSocialBinding::inflate
) {
    /**
     * The same PeopleViewModel instance both receives the page requests and emits their results.
     */
    val viewModel: PeopleViewModel by viewModels()
    private val tag = "PersonSocialFragment"
    var isLoading = false
    var page = 1
    var isEndReached = false
    lateinit var socialAdapter: SocialFeedAdapter
    companion object {
        const val DEFAULT_INT = 0

        /** The dashboard's Social tab for one person. */
        fun newInstance(personId: String, personType: String) = PersonSocialFragment().apply {
            // These keys must match the ones onCreate reads back.
            arguments = bundleOf("person_id" to personId, "personType" to personType)
        }
        /**
         * Lives in the companion, so it needs the fragment instance to reach that fragment's
         * private tag.
         */
        private fun logMessage(fragment: PersonSocialFragment, msg: String) {
            Log.e(fragment.tag, msg)
        }

    }
    var personType = "EXECUTIVE"
    var articles = arrayListOf<Article>()
    /**
     * When arguments exist, personType is replaced by the stored value; "EXECUTIVE" remains only
     * when the fragment has no arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val personId = arguments?.getString("person_id")
        arguments?.let {
            personType = it.getString("personType").toString()
        }
        setHasOptionsMenu(true)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // Skips navigating when the search sheet is already the current destination, so a
                // second copy is not stacked on top of it.
                if (findNavController().currentDestination?.id != R.id.searchBottomSheet) {
                    findNavController().navigate(R.id.action_global_searchBottomSheet)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Sends every value as a string, so pageNum 3 becomes "3" and the videos flag becomes "false".
     * The person id is taken from PersonIdHolder, not from this fragment's arguments.
     */
    fun fetchSocialPage(pageNum: Int) {
        val map = hashMapOf("page" to pageNum.toString())
        map.put("personId", PeopleDashboardFragment.PersonIdHolder.personId)
        map.put("type", personType)
        map.put("username", viewModel.preferences.getUsername())
        map.put("videos", false.toString())
        map.put("appName", getString(R.string.one_signal_app_name))
        Log.e(tag, "hitSocialApi :${map}")
        viewModel.loadPersonSocial(map)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The fragment instance can outlive its view, so the adapter, the collector and the
        // listeners are set up only for the first view it creates.
        if (!::socialAdapter.isInitialized) {
            val context = requireActivity()
            val navController = findNavController()
            socialAdapter = SocialFeedAdapter(
                context,
                navController,
                true
            ) { openPosition, type ->
                // Opens the LinkedIn post when the article has one, otherwise the tweet
                if (articles.isNotEmpty()) {
                    // The tapped position indexes into articles. A LinkedIn post is chosen
                    // whenever its id is non-null; otherwise the tweet URL is used.
                    val url = if (articles[openPosition].linkedinData?.id != null) articles[openPosition].linkedinData?.postUrl
                    else articles[openPosition].tweetData?.tweetUrl
                    (requireActivity() as MainActivity).openUrl(url.toString())

                }
            }
            binding.rvSocial.adapter = socialAdapter
            // Starts from a clean list before requesting the first page.
            page = 1
            articles.clear()
            fetchSocialPage(page)
            // Collection pauses while the lifecycle is below STARTED and resumes when it reaches
            // STARTED again.
            lifecycleScope.launchWhenStarted {
                viewModel.socialArticlesFlow.collect { response ->
                    when (response) {
                        is Resource.Failure -> {}
                        is Resource.Success -> {
                            Log.wtf("getSocialData", "response :" + Gson().toJson(response.data))
                            binding.refreshLayout.isRefreshing = false
                            binding.loadMoreProgress.visibility = View.GONE
                            isLoading = false
                            val data = response.data
                            data?.response?.articles?.articles?.let {
                                // A non-empty page is added to the list. An empty page sets
                                // isEndReached. A null list changes neither.
                                if (it.isEmpty().not()) {
                                    // Page 1 replaces the list, while later pages append: ten
                                    // items from page 1 and ten from page 2 give twenty rows.
                                    if (page == 1) {
                                        articles.clear()
                                    }
                                    articles.addAll(it)
                                    socialAdapter.setArticles(articles)
                                } else {
                                    isEndReached = true
                                }
                            }
                            // The empty-state text shows only when the list has no articles at
                            // all, not merely when the latest page was empty.
                            if (articles.isEmpty()) {
                                AppUtils.show(binding.tvNoRecord)
                                AppUtils.hide(binding.rvSocial)
                            } else {
                                AppUtils.hide(binding.tvNoRecord)
                                AppUtils.show(binding.rvSocial)
                            }
                            AppUtils.hide(binding.progressBar.imageView1)
                        }

                        is Resource.Error -> {
                            AppUtils.hide(binding.progressBar.imageView1)
                            binding.refreshLayout.isRefreshing = false
                            binding.loadMoreProgress.visibility = View.GONE
                            isLoading = false
                            logMessage(this@PersonSocialFragment, "getSocialData Error :" + response.message)
                        }

                        is Resource.Loading -> {
                            isLoading = true
                            // The full progress image appears only for the first page; later pages
                            // are left to loadMoreProgress.
                            if (page == 1) {
                                AppUtils.show(binding.progressBar.imageView1)
                            }
                            logMessage(this@PersonSocialFragment, "getSocialData Loading")
                        }
                    }
                }
            }

            // Gets this fragment and the list's layout manager.
            binding.rvSocial.addOnScrollListener(
                EndlessScrollListener(
                    this@PersonSocialFragment,
                    binding.rvSocial.layoutManager
                )
            )
            // Reload from the first page
            binding.refreshLayout.setOnRefreshListener {
                // Resetting isEndReached lets paging continue after a refresh. The old rows stay
                // until a non-empty first page arrives and clears them.
                page = 1
                isEndReached = false
                fetchSocialPage(page)
            }
        }
    }
}
