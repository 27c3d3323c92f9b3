/*
 * Loads the next page of search results when the list scrolls near its end, using paging state
 * kept on the fragment. The base scroll listener checks isLoading and isLastPage before it calls
 * loadMore. loadMore marks the fragment as loading, advances its page number, builds a query
 * scoped to the result type, asks the view model for that page, and then starts a collector in the
 * fragment's lifecycle scope.
 */
package com.elverel.app.ui.dashboard.search

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elverel.app.R
import androidx.lifecycle.lifecycleScope
import app.db.migration.EndlessScrollListener

/**
 * The cast throws if the RecyclerView's layout manager is not a LinearLayoutManager, so this
 * listener only works with linear lists.
 */
class SearchResultsPaginationListener(
    private val fragment: SearchResultsDetailFragment,
    layoutManager: RecyclerView.LayoutManager?
) :
    EndlessScrollListener(layoutManager as LinearLayoutManager) {
    override fun isLoading(): Boolean {
        return fragment.isLoading
    }

    override fun isLastPage(): Boolean {
        return fragment.isLastPage
    }

    override fun loadMore() {
        fragment.logWithTag("Upward Pagination do it again")
        // This is set first so isLoading returns true and further scroll events load nothing
        // until the collector clears the flag.
        fragment.isLoading = true
        fragment.binding.progressBar.visibility = View.VISIBLE
        // The page number is incremented before the request is built, so the call below asks for
        // the next page rather than repeating the current one.
        fragment.pageNumber++
        // Prefix the query with the search scope of the result type
        var searchQueryBackUp =
            if (fragment.resultType == "Executives")
                "person:"+fragment.searchQuery
            else
                ""

        // Each later check replaces the value only when its type matches, so a type outside the
        // five listed keeps the empty string. For example, "Companies" with query "acme" gives
        // "company:acme".
        searchQueryBackUp = if (fragment.resultType == "Companies") "company:" + fragment.searchQuery else searchQueryBackUp
        searchQueryBackUp = if (fragment.resultType == "Industries") "industry:" + fragment.searchQuery else searchQueryBackUp
        searchQueryBackUp = if (fragment.resultType == "Buyer Groups") "group:" + fragment.searchQuery else searchQueryBackUp
        searchQueryBackUp = if (fragment.resultType == "News") fragment.searchQuery else searchQueryBackUp

        // The screen name is "People" for every result type, and the last argument is "News" only
        // for the News type and empty otherwise.
        fragment.viewModel.getSearchContent(
            searchQueryBackUp,fragment.resources.getString(R.string.one_signal_app_name),
            "People",fragment.pageNumber.toString(),
            if (fragment.resultType == "News") "News" else ""
        )

        fragment.lifecycleScope.launchWhenStarted { SearchContentCoroutine(fragment) }
    }
}
