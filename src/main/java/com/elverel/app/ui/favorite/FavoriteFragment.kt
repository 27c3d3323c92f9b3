/*
 * Shows the user's favorite articles as a paged list and removes an entry once it is unfavorited.
 * onViewCreated builds the adapter once, attaches the scroll pagination listener and
 * pull-to-refresh, and calls getNewsData. getNewsData asks MainViewModel for a page and collects
 * favoriteArticlesStateFlow to update newsList, the adapter and the empty, loading and error
 * views. Rows are removed either through the adapter's "FavoriteApi" callback, which collects
 * favoriteStateFlow, or through FollowUnFollowTrigger events from EventBus. newsList, page,
 * isLoading and isLastPage stay on the fragment, which is handed to FavoritePaginationListener as
 * this.
 */
package com.elverel.app.ui.favorite

import app.favorite.FavoritePaginationListener
import app.favorite.NewsAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.databinding.FragmentNewsBinding
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.MainViewModel
import app.db.migration.AppUtils
import app.db.migration.Resource
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class FavoriteFragment :
    Hilt_FavoriteFragment<FragmentNewsBinding>(FragmentNewsBinding::inflate) {

    private val viewModel: MainViewModel by viewModels()

    /**
     * The setup block in onViewCreated runs only while this is uninitialized, so the adapter,
     * listeners and EventBus registration are created once per fragment instance.
     */
    lateinit var newsAdapter: NewsAdapter
    var newsList: ArrayList<Article> = ArrayList()
    var isLoading = false
    /**
     * Starts at 0 and is sent as the first argument of getFavoriteArticles; only when it equals 1
     * does a successful load clear newsList and a loading state show the full-screen progress
     * image.
     */
    var page = 0
    var isLastPage = false

    /**
     * Runs on the main thread because it changes newsList and notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: FollowUnFollowTrigger) {
        if (!event.type.isNullOrEmpty() && event.type == "News") {
            var indexToRemove = -1

            // Every article whose id matches gets isFavorite updated, but indexToRemove keeps only
            // the last unfavorited match; for example, matches at 2 and 5 with isAdded "false"
            // remove only index 5.
            newsList.forEachIndexed { index, article ->
                if (article.articleId.toString() == event.id) {
                    // Any isAdded value other than the exact string "true" marks the article as
                    // not favorite.
                    article.isFavorite = event.isAdded == "true"
                    if (article.isFavorite == false) indexToRemove = index
                }
            }

            // Remove if found
            if (indexToRemove != -1) {
                newsList.removeAt(indexToRemove)
                // The adapter is given the same list instance here, unlike getNewsData, which
                // hands it a copy.
                newsAdapter.articles = newsList
                newsAdapter.notifyItemRemoved(indexToRemove)

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!this::newsAdapter.isInitialized) {
            // EventBus throws if the same subscriber registers twice, so registration is checked
            // first.
            if (!EventBus.getDefault().isRegistered(this@FavoriteFragment)) {
                EventBus.getDefault().register(this@FavoriteFragment)
            }

            newsAdapter = NewsAdapter(requireActivity(), false, { postion: Int, type: String, action: String ->
                if (newsList.isNotEmpty()) {
                    when (type) {
                        "FavoriteApi" -> {
                            if (newsList.isNotEmpty()) {
                                val artcileId = newsList[postion].articleId.toString()
                                val appName = resources.getString(R.string.one_signal_app_name)
                                // This only starts the request; the outcome arrives on
                                // favoriteStateFlow, which the block below collects.
                                viewModel.getAddRemoveFavorite(artcileId, "0", appName)

                                lifecycleScope.launchWhenStarted {
                                    viewModel.favoriteStateFlow.collect { result ->
                                        when (result) {
                                            is Resource.Success -> {
                                                // The row to remove is found by the articleId in the
                                                // response rather than by postion, so the right row
                                                // goes even if the list changed while the request
                                                // ran.
                                                val matchingArticle =
                                                    newsList.find { it.articleId == result.data?.response?.articleId }

                                                // If the article is found, remove it
                                                if (matchingArticle != null) {
                                                    val indexToRemove =
                                                        newsList.indexOf(matchingArticle)
                                                    newsList.removeAt(indexToRemove)

                                                    newsAdapter.articles = newsList
                                                    newsAdapter.notifyItemRemoved(indexToRemove)

                                                }

                                            }

                                            is Resource.Failure -> {}
                                            is Resource.Loading -> {}

                                            is Resource.Error -> {
                                                // Errors are shown as a red snackbar on the
                                                // activity's root content view.
                                                activity?.findViewById<View>(android.R.id.content)!!
                                                    .let { it1 ->
                                                        AppUtils.INSTANCE.showRedSnackbar(
                                                            it1,
                                                            result.message.toString(),
                                                            activity?.applicationContext!!
                                                        )
                                                    }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        "Share" -> {
                            val url = newsList[postion].url
                            AppUtils.shareArticle(url, requireContext(), newsList[postion])
                        }

                        "News" -> {
                            // Both ids are passed as strings under the keys "artcileId" and
                            // "companyId", which the detail destination must read with the same
                            // spelling.
                            val artcileId = newsList[postion].articleId.toString()
                            val companyId = newsList[postion].companyId.toString()
                            val bundle = bundleOf("artcileId" to artcileId, "companyId" to companyId)
                            findNavController().navigate(
                                R.id.action_global_articleDetailFragment2,
                                bundle
                            )
                        }
                    }
                }
            }, 2)

            binding.rvNews.adapter = newsAdapter

            getNewsData()
            val layoutManager = binding.rvNews.layoutManager

            binding.rvNews.addOnScrollListener(
                FavoritePaginationListener(
                    this@FavoriteFragment,
                    layoutManager
                )
            )
            // After a 500 ms delay on the main looper, the paging state is reset to page 1, so the
            // next successful load replaces the list instead of appending to it.
            binding.refreshLayout.setOnRefreshListener {
                Handler(Looper.getMainLooper()).postDelayed({
                    // Reset the paging state and reload
                    page = 1
                    isLoading = false
                    isLastPage = false
                    getNewsData()
                }, 500)

            }
        }
        (activity as MainActivity).setToolbarTitle("Favorite")
        (activity as MainActivity).setLogoVisible(false)
    }


    fun getNewsData() {
        // The current page number is sent as the first argument, which is named languageId.
        val languageId = page.toString()
        val appName = resources.getString(R.string.one_signal_app_name)

        viewModel.getFavoriteArticles(languageId, appName)

        // launchWhenStarted pauses collection whenever the fragment is below STARTED and resumes
        // it on return.
        lifecycleScope.launchWhenStarted {
            viewModel.favoriteArticlesStateFlow.collect { result ->
                when (result) {
                    is Resource.Success -> {
                        binding.refreshLayout.isRefreshing = false
                        binding.loadMoreProgress.visibility = View.GONE
                        isLoading = false
                        // A null response or article list leaves newsList unchanged but still runs
                        // the empty-state check below.
                        result.data?.response?.articles?.let { articles ->
                            if (articles.isNotEmpty()) {
                                if (page == 1) {
                                    newsList.clear()
                                }

                                newsList.addAll(articles)

                                // Each article's view type is assigned before the adapter sees the
                                // list.
                                AppUtils.assignViewTypes(newsList, 456)

                                // A copy is passed, so later edits to newsList reach the adapter
                                // only when articles is assigned again.
                                newsAdapter.articles = ArrayList<Article>(newsList)
                                newsAdapter.notifyDataSetChanged()


                            } else {
                                // An empty page ends paging by setting isLastPage.
                                isLastPage = true
                            }
                        }

                        // The no-record text and the list swap visibility depending on whether any
                        // articles are held.
                        if (newsList.isEmpty()) {
                            AppUtils.show(binding.tvNoRecord)
                            AppUtils.hide(binding.rvNews)
                        } else {
                            AppUtils.hide(binding.tvNoRecord)
                            AppUtils.show(binding.rvNews)

                        }
                        AppUtils.hide(binding.progressBar.imageView1)
                    }

                    is Resource.Error -> {
                        AppUtils.hide(binding.progressBar.imageView1)
                        activity?.findViewById<View>(android.R.id.content)!!.let { it1 ->
                            AppUtils.INSTANCE.showRedSnackbar(
                                it1,
                                result.message.toString(),
                                activity?.applicationContext!!
                            )
                        }

                        binding.refreshLayout.isRefreshing = false
                        binding.loadMoreProgress.visibility = View.GONE
                        isLoading = false

                    }

                    is Resource.Failure -> {}
                    is Resource.Loading -> {
                        if (page == 1) {
                            AppUtils.show(binding.progressBar.imageView1)
                        }
                        // isLoading stays true until a Success or Error result resets it.
                        isLoading = true
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu below is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing the menu removes items added by the activity or other fragments while this
        // screen is shown.
        menu.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens in onDestroy rather than onDestroyView, matching the one-time
        // registration made during adapter setup.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val INDEX = 0
    }
}
