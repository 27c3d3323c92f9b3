/*
 * Merges a further page of executive search results into the fragment's search list. Each Success
 * is cast to SearchResults, and its results are appended to every section typed "Executives" after
 * a trailing placeholder is trimmed. The server count is added to that section's running count,
 * and a zero total drops the section. The whole list then goes back to the adapter and the empty
 * state is rechecked, while errors show a snackbar.
 */
package com.elverel.app.ui.dashboard.search

import android.view.View
import com.elverel.app.data.model.SearchResults
import app.db.migration.AppUtils
import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class PersonExtendedSearchCollector(private val fragment: SearchResultsFragment) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        if (value is Resource.Success) {
            fragment.logWithTag("Success :" + value.data)
            val searchResults = value.data as SearchResults?
            if (searchResults != null) {
                val results = searchResults.response.results
                if (results != null) {
                    var executivesCount = 0
                    for (searchResultsData in fragment.searchResults) {
                        if (searchResultsData.type == "Executives") {
                            // Drop the trailing placeholder entry before appending the next page
                            if (searchResultsData.persons.isNotEmpty() && searchResultsData.persons.size <= 6 &&
                                searchResultsData.persons[searchResultsData.persons.size - 1].personId == "nullHehe" &&
                                searchResultsData.persons.size <= 6
                            ) {
                                searchResultsData.persons.removeLast()
                            }
                            searchResultsData.persons.addAll(results)
                            // Set on every Success that reaches an Executives section; this code
                            // never clears it.
                            fragment.searchResultsAdapter.nullPersonAdded = true
                            // Counts accumulate across pages, e.g. a section at 4 plus a response
                            // count of 3 becomes 7.
                            searchResultsData.count = searchResults.response.count + searchResultsData.count
                            // With several Executives sections, only the last one's count decides
                            // the removal below.
                            executivesCount = searchResultsData.count
                        }
                    }
                    // No executives at all: remove the executives section
                    if (executivesCount == 0) {
                        var executivesIndex = -1
                        // If more than one section matches, the last matching index wins and only
                        // that section is removed.
                        fragment.searchResults.forEachIndexed { index, searchResultsData ->
                            if (searchResultsData.type == "Executives") {
                                executivesIndex = index
                            }
                        }
                        if (executivesIndex >= 0) {
                            fragment.searchResults.removeAt(executivesIndex)
                        }
                    }
                    fragment.searchResultsAdapter.setSearchResults(fragment.searchResults)
                }
            }
            // Runs on every Success, including null data or null results.
            fragment.updateEmptyState()
        } else if (value is Resource.Error) {
            fragment.logWithTag("Error")
            AppUtils.INSTANCE.showSnackbar(
                fragment.activity?.findViewById<View>(android.R.id.content)!!,
                value.message.toString(),
                fragment.activity?.applicationContext!!
            )
        } else if (value is Resource.Loading) {
            fragment.logWithTag("Loading")
        }
    }
}
