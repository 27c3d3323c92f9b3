package com.elverel.app.ui.dashboard.search

import android.view.View
import app.db.migration.AppUtils
import app.db.migration.Resource
import kotlinx.coroutines.flow.collect
import people.PeopleAdapter

private suspend fun SearchResultsDetailFragment.personExtendedSearch() {
    viewModel.personSearchFlow.collect { response ->
        when (response) {
            is Resource.Success -> {
                "Success :${response.data}".logWithTag()
                response.data?.let { searchResults ->
                    val results = searchResults.response.results
                    if (results != null && results.isNotEmpty()) {
                        people.addAll(results)
                        with(binding.recyclerView.adapter) {
                            (this as PeopleAdapter).setPeople(people)
                        }
                    }
                }
            }
            is Resource.Error -> {
                "Error".logWithTag()
                AppUtils.showSnackbar(
                    activity?.findViewById<View>(android.R.id.content)!!,
                    response.data?.message.toString(), activity?.applicationContext!!
                )
            }
            is Resource.Loading -> "Loading".logWithTag()
        }
    }
}
