/*
 * Shows a paged list of news articles for one person, loaded through PeopleViewModel and drawn by
 * NewsAdapter. onCreate reads the person type from the arguments. On the first view creation,
 * onViewCreated registers with EventBus, builds the adapter with a click callback, requests page 1
 * and collects newsFlow to fill the shared articles list. Favorite toggles go through the view
 * model, and one favoriteFlow collector flips the matching article's flag. FollowUnFollowTrigger
 * events sync favorite state from elsewhere, while page, loading and endReached are shared with
 * the refresh and scroll listeners.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails.news

import app.news.list.NewsAdapter
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.databinding.FragmentNewsBinding
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import com.elverel.app.ui.dashboard.people.peopleDetails.PeopleDashboardFragment
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagination.PaginationScrollListener
import app.db.migration.AppUtils
import app.db.migration.Resource

@AndroidEntryPoint
class PersonNewsFragment : Hilt_PersonNewsFragment<FragmentNewsBinding>(
    FragmentNewsBinding::inflate
) {
    companion object {
        /** The dashboard's News tab for one person. */
        fun newInstance(personId: String, personType: String) = PersonNewsFragment().apply {
            // loadNewsPage sends the id from PeopleDashboardFragment.PersonIdHolder, not the
            // person_id stored here.
            arguments = bundleOf("person_id" to personId, "personType" to personType)
        }
    }

    lateinit var newsAdapter: NewsAdapter
    val viewModel: PeopleViewModel by viewModels()
    /**
     * This is the backing list for the adapter, and the click callback indexes into it by adapter
     * position, so it must stay in step with what is displayed.
     */
    val articles: ArrayList<Article> = arrayListOf()
    /**
     * Pages start at 1, and a result that arrives while page is 1 replaces the list instead of
     * appending to it.
     */
    var page: Int = 1
    var loading = false
    var endReached = false
    val logTag = "PersonNewsFragment"
    var personId: String? = ""
    var personType: String = "EXECUTIVE"
    /**
     * Each favorite click would otherwise launch another favoriteFlow collector, and every result
     * would then flip the flag once per collector.
     */
    private var favoriteCollectorStarted = false

    /**
     * It only builds and sends the request for the given page, so callers set page before calling
     * it.
     */
    fun loadNewsPage(pageNumber: Int) {
        val params = HashMap<String, String>().apply {
            put("page", pageNumber.toString())
            put("personId", PeopleDashboardFragment.PersonIdHolder.personId)
            put("type", personType)
            put("appName", getString(R.string.one_signal_app_name))
        }
        Log.e(logTag, "hitNewsApi :$params")
        Log.wtf("setupViewPager", "hitNewsApi :$params")
        viewModel.loadPersonNews(params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let {
            personId = it.getString("person_id")
            Log.wtf("setupViewPager", "onCreate :${personId}")

        }
        arguments?.let {
            // A missing key gives null, and toString turns that into the text "null", which
            // replaces the "EXECUTIVE" default.
            personType = it.getString("personType").toString()
            Log.wtf("setupViewPager", "onCreate :${personId}")

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // Navigate to the search screen
                if (!(findNavController().currentDestination?.id == R.id.searchBottomSheet)
                ) findNavController().navigate(
                    R.id.action_global_searchBottomSheet, null, null, null
                )
            }
        }
        // The super result is returned even after handling search, so this method does not report
        // the item as consumed.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup runs only the first time a view is created for this fragment instance, while the
        // adapter is still uninitialized.
        if (!this::newsAdapter.isInitialized) {
            // EventBus throws if the same subscriber registers twice, so registration is checked
            // first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            newsAdapter = NewsAdapter(
                requireActivity(), false
            ) { position, type, action ->
                if (articles.isNotEmpty() ) {
                    when (type) {
                        "Share" -> {
                            AppUtils.shareArticle(
                                articles[position].url,
                                requireContext(),
                                articles[position]
                            )

                        }

                        "News" -> {
                            if (articles.isNotEmpty()) {
                                val bundle = bundleOf(
                                    "artcileId" to articles[position].articleId.toString(),
                                    "companyId" to articles[position].companyId.toString()
                                )

                                findNavController().navigate(
                                    R.id.action_global_articleDetailFragment2,
                                    bundle, null, null
                                )
                            }
                        }

                        "FavoriteApi" -> {
                            // The request asks to unfavorite ("0") only when the flag is true, so
                            // a null or false flag sends "1".
                            var apiHit: String = "1"
                            if (articles[position].isFavorite == true) {
                                apiHit = "0"
                            } else {
                                apiHit= "1"
                            }
                            viewModel.toggleFavorite( articles[position].articleId.toString(),
                              apiHit,
                                resources.getString(R.string.one_signal_app_name))

                            // Only the first favorite click starts the collector, and later clicks
                            // just call toggleFavorite.
                            val startCollector = !favoriteCollectorStarted
                            favoriteCollectorStarted = true
                            if (startCollector) lifecycleScope.launchWhenStarted {
                                viewModel.favoriteFlow.collect { result ->
                                    when (result) {
                                        is Resource.Success -> {
                                            val favoriteResponse = result.data
                                            // The article is matched by the id in the response, so
                                            // an id that is not in the list changes nothing and
                                            // shows no snackbar.
                                            val mainArticleId = favoriteResponse?.response?.articleId
                                            val matchedArticle =
                                                articles.find { it.articleId == mainArticleId }
                                            if (matchedArticle != null) {
                                                val index = articles.indexOf(matchedArticle)
                                                // Flips the local flag instead of reading it from
                                                // the response. A null flag counts as not favorite.
                                                matchedArticle.isFavorite =
                                                    matchedArticle.isFavorite != true
                                                newsAdapter.notifyItemChanged(index)
                                                // The snackbar shows the message text returned with
                                                // the favorite response.
                                                AppUtils.INSTANCE.showSnackbar(
                                                    activity?.findViewById<View>(android.R.id.content)!!,
                                                    result.data?.message.toString(),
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
                }
            }

            binding.rvNews.adapter = newsAdapter
            // State is reset before the first request so the first result is treated as page 1.
            page = 1
            articles.clear()
            loadNewsPage(page)
            // launchWhenStarted suspends collection while the fragment is below STARTED and
            // resumes it afterward.
            lifecycleScope.launchWhenStarted {
                viewModel.newsFlow.collect { resultQuick ->
                    when (resultQuick) {
                        is Resource.Failure -> {}

                        is Resource.Loading -> {
                            // Only the first page shows the central progress image, but loading is
                            // set for every page.
                            if (page== 1)
                            AppUtils.show2(binding.progressBar.imageView1)
                            loading = true
                            Log.e("getNewsData", "Loading")
                        }

                        is Resource.Error -> {
                            // An error clears every indicator, while the Failure branch leaves
                            // them as they are.
                            AppUtils.hide(binding.progressBar.imageView1)
                            binding.refreshLayout.isRefreshing = false
                            binding.loadMoreProgress.visibility = View.GONE
                            loading=false
                            Log.e("getNewsData", "Error :${resultQuick.message}")
                        }

                        is Resource.Success -> {
                            binding.refreshLayout.isRefreshing = false
                            binding.loadMoreProgress.visibility = View.GONE
                            loading = false

                            resultQuick.data?.let { newsModel ->
                                // Check for articles in the response
                                val newArticles = newsModel.response?.articles
                                if (newArticles != null) {
                                    if (newArticles.isNotEmpty()) {
                                        // After a pull-to-refresh sets page to 1, the old items
                                        // are cleared here, so the fresh results replace them
                                        // instead of being appended.
                                        if (page == 1) {
                                            articles.clear() // Clear only for the first page
                                        }
                                        // View types are assigned only to the new batch before it
                                        // is appended, so earlier pages keep the types they
                                        // already have.
                                        AppUtils.assignViewTypes(newArticles, 7)
                                        articles.addAll(newArticles)
                                        // The adapter always receives the whole accumulated list,
                                        // not just the new page.
                                        newsAdapter.setArticles(articles)
                                    } else {
                                        // An empty page marks the end of the data, while a null
                                        // article list leaves endReached unchanged.
                                        endReached = true // No more articles to fetch
                                    }
                                }
                                newsModel.response?.filters

                                // The empty-state view is toggled on every successful result,
                                // including one whose article list is null.
                                if (articles.isEmpty()) {
                                    AppUtils.show2(binding.tvNoRecord)
                                    AppUtils.hide(binding.rvNews)
                                } else {
                                    AppUtils.hide(binding.tvNoRecord)
                                    AppUtils.show2(binding.rvNews)
                                }

                            }
                            // Hide progress bar
                            AppUtils.hide(binding.progressBar.imageView1)
                        }
                    }
                }

            }

            // The fragment itself and the list's layout manager are handed to the pagination
            // listener.
            binding.rvNews.addOnScrollListener(
                PaginationScrollListener(
                    this,
                    binding.rvNews.layoutManager
                )
            )
            // The list is not cleared here, so the old items stay visible until the first-page
            // result arrives and replaces them.
            binding.refreshLayout.setOnRefreshListener {
                page = 1
                endReached = false
                loadNewsPage(page)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the registration done in the first onViewCreated, tying the
        // subscription to the fragment's lifetime rather than to its view.
        EventBus.getDefault().unregister(this);
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, which the adapter notifications below
     * require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: FollowUnFollowTrigger) {
        // Events with a null or empty type are ignored.
        if (!event.type.isNullOrEmpty() ) {
            // Sync the favorite state of matching news articles
            if (event.type.equals("News") && articles.isNotEmpty()) {
                // Every article whose id matches is updated, and an isAdded value other than
                // "true" clears the favorite flag.
                articles.forEachIndexed { index, it ->
                    if (it.articleId.toString() == event.id) {
                        it.isFavorite = (event.isAdded == "true")
                        newsAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

}
