/*
 * Merges an extra page of company search results into the fragment's sections and refreshes the
 * adapter. Success appends the returned companies to every "Companies" section and adds the
 * response count to that section's count. It drops the last "Companies" section when the resulting
 * count is zero. Every success ends by updating the empty state, and errors show their message in
 * a snackbar.
 */
package com.elverel.app.ui.dashboard.search

import android.view.View
import app.db.migration.AppUtils
import app.db.migration.Resource
import com.elverel.app.data.model.SearchResults
import kotlinx.coroutines.flow.FlowCollector

class CompanySearchObserver(private val fragment: SearchResultsFragment) : FlowCollector<Resource<SearchResults>> {
    override suspend fun emit(value: Resource<SearchResults>) {
        when(value) {
            is Resource.Success -> {
                fragment.logWithTag("Success :" + value.data)
                val data = value.data
                // A null payload or a null companies list skips the merge, yet updateEmptyState at
                // the end still runs.
                if (data != null) {
                    data.response.companies?.let { companies ->
                        var add = 0
                        fragment.searchResults.forEach {
                            if ( it.type == "Companies") {
                                it.companies.addAll(companies)
                                it.count += data.response.count
                                // add keeps the count of the last "Companies" section seen; it
                                // stays 0 when there is no such section.
                                add = it.count
                                fragment.searchResultsAdapter.setSearchResults(fragment.searchResults)
                            }
                        }

                        // Example: a section with count 0 receiving count 0 ends with add 0 and is
                        // removed; a count of 4 plus 6 gives add 10, and the section stays.
                        if (add == 0) {
                            var position1 = 0
                            var rem = -1
                            fragment.searchResults.forEachIndexed {
                                    index, results ->
                                if (results.type == "Companies") {
                                    // rem ends at the last "Companies" position and starts at -1.
                                    rem = position1
                                }
                                ++position1
                            }

                            // Removes only when a "Companies" section was found.
                            if (rem >= 0)
                                fragment.searchResults.removeAt(rem)
                        }

                        // Pushes the list again so that a removal is reflected in the adapter.
                        fragment.searchResultsAdapter.setSearchResults(fragment.searchResults)
                    }
                }

                fragment.updateEmptyState()
            }
            is Resource.Error<*> -> {
                fragment.logWithTag("Error")
                // Requires the fragment to be attached to an activity, as both the content view
                // and the application context are force-unwrapped.
                AppUtils.INSTANCE.showSnackbar(
                    fragment.activity?.findViewById<View>(android.R.id.content)!!,
                    value.message.toString(),
                    fragment.activity?.applicationContext!!
                )
            }
            is Resource.Failure -> {}
            is Resource.Loading -> fragment.logWithTag("Loading")
        }
    }
}
