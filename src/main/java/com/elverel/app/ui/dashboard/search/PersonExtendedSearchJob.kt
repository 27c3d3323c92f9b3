/*
 * Collects extended person search results and appends each non-empty batch to the fragment's
 * people list, then hands the whole list to the people adapter. Errors appear as a snackbar, and
 * loading is only logged.
 */
package com.elverel.app.ui.dashboard.search

import android.view.View
import app.db.migration.AppUtils
import app.db.migration.Resource
import kotlinx.coroutines.flow.collect
import people.PeopleAdapter

internal suspend fun SearchResultsDetailFragment.collectPersonExtendedSearch() {
    viewModel.companySearchFlow.collect { response ->
        when (response) {
            is Resource.Success -> {
                logWithTag("Success :${response.data}")
                response.data?.let { searchResults ->
                    val results = searchResults.response.results
                    if (results != null && results.isNotEmpty()) {
                        // Results are appended rather than replacing the list, so successive
                        // emissions add up. A null or empty batch leaves both the list and the
                        // adapter unchanged.
                        people.addAll(results)
                        // The cast throws if the recycler view holds any adapter other than
                        // PeopleAdapter.
                        with(binding.rvSearchResults.adapter) {
                            (this as PeopleAdapter).setPeople(people)
                        }
                    }
                }
            }
            is Resource.Error -> {
                logWithTag("Error")
                AppUtils.INSTANCE.showSnackbar(
                    activity?.findViewById<View>(android.R.id.content)!!,
                    response.message.toString(), activity?.applicationContext!!
                )
            }
            is Resource.Failure -> {}
            is Resource.Loading -> logWithTag("Loading")
        }
    }
}
