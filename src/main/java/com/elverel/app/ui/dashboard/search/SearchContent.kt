/*
 * Drives the search results screen from a view model flow of Resource states. searchContent
 * collects that flow, and every emitted value goes to a SearchResultsObserver tied to the
 * fragment. On Loading, the observer shows the fragment's progress indicator. On Error, it hides
 * the indicator and shows the message in a snackbar. On Success, it rebuilds the fragment's
 * searchResults list, removes any News, Industries or Buyer Groups section that has no items, and
 * hands the list to the adapter.
 */
package com.elverel.app.ui.dashboard.search

import app.db.migration.AppUtils.assignViewTypes
import app.db.migration.AppUtils
import app.db.migration.hide
import app.db.migration.show
import app.db.migration.Resource
import com.elverel.app.data.model.SearchResults
import com.elverel.app.data.model.SearchResultsData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SearchResultsFragment.searchContent(){
    // collect suspends until the flow completes, so this call does not return while the flow keeps
    // emitting.
    viewModel.searchContentFlow.collect(SearchResultsObserver(this))
}




class SearchResultsObserver<T>(
    private val fragment: SearchResultsFragment): FlowCollector<T>
{
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {

        // Only the Resource class is checked at run time, because the SearchResults type argument
        // is erased.
        val flowResponse = value as Resource<SearchResults>
        when(flowResponse){
            is Resource.Success -> {
                fragment.logWithTag("Success :${flowResponse.data}")
                flowResponse.data?.response?.searchResult?.let {
                    // Each count is overwritten rather than summed, so if several sections share a
                    // type, the last one's size decides whether that type counts as empty.
                    var newsCount = 0
                    var industriesCount = 0
                    var buyerGroupsCount = 0

                    it.onEach {
                        if (it.type == "News"){
                            newsCount = it.articles.size
                            // -101 is the view type used for news items in the results list
                            assignViewTypes(it.articles, -101)
                        }
                        if (it.type == "Industries"){
                            industriesCount = it.industries.size

                        }
                        if (it.type == "Buyer Groups"){
                            buyerGroupsCount = it.groups.size
                        }
                    }

                    // Clearing first makes each Success replace the previous results instead of
                    // appending to them.
                    fragment.searchResults.clear()
                    fragment.searchResults.addAll(it)

                    // Sections without any items are removed from the list
                    if (newsCount == 0){
                        var articleIndex = -1
                        // The scan keeps the last matching index, so at most one section of this
                        // type is removed. For example, [News, Industries] with zero articles
                        // becomes [Industries].
                        fragment.searchResults.forEachIndexed { index, result ->
                            if (result.type == "News"){
                                articleIndex = index
                            }
                        }
                        if (fragment.searchResults.isNotEmpty() && articleIndex >= 0){
                            fragment.searchResults.removeAt(articleIndex)
                        }
                    }

                    if (industriesCount == 0){
                        var articleIndex = -1
                        fragment.searchResults.forEachIndexed { index: Int, result: SearchResultsData ->
                            if (result.type == "Industries"){
                                articleIndex = index
                            }
                        }
                        if (fragment.searchResults.isNotEmpty() && articleIndex >= 0){
                            fragment.searchResults.removeAt(articleIndex)
                        }
                    }

                    if (buyerGroupsCount == 0){
                        var articleIndex = -1
                        fragment.searchResults.forEachIndexed { index, result ->
                            if (result.type == "Buyer Groups"){
                                articleIndex = index
                            }
                        }
                        if (fragment.searchResults.isNotEmpty() && articleIndex >= 0){
                            fragment.searchResults.removeAt(articleIndex)
                        }
                    }

                    // The adapter receives the fragment's own list object, not a copy made here.
                    fragment.searchResultsAdapter.setSearchResults(fragment.searchResults)

                }
                // The indicator is hidden even when searchResult is null, in which case the
                // previous list stays unchanged.
                fragment.binding.progressBar.imageView1.hide()
            }

            is Resource.Error -> {
                fragment.logWithTag("Error")
                fragment.binding.progressBar.imageView1.hide()
                AppUtils.INSTANCE.showSnackbar(
                    fragment.activity?.findViewById(android.R.id.content)!!,
                    flowResponse.message.toString(), fragment.activity?.applicationContext!!)
            }

            is Resource.Failure -> {}
            is Resource.Loading -> {
                fragment.binding.progressBar.imageView1.show()
                fragment.logWithTag("Loading")
            }
        }

    }

}
