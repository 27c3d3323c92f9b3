/*
 * Appends each successful page of extended company search results to the fragment's companies list
 * and hands the whole accumulated list to the results adapter. Errors surface as a snackbar, and
 * Loading is only logged.
 */
package com.elverel.app.ui.dashboard.search

import android.view.View
import com.elverel.app.data.model.SearchResults
import app.ui.company3.RecommendedCompanyAdapter as CompanyAdapter
import kotlinx.coroutines.flow.FlowCollector
import app.db.migration.AppUtils
import app.db.migration.Resource

class CompanyExtendedSearchCoroutine(private val fragment: SearchResultsDetailFragment) {

    suspend fun invokeSuspend() {
        fragment.viewModel.industrySearchFlow.collect(CompanyExtendedSearchCollector(fragment))
    }

    class CompanyExtendedSearchCollector( private val fragment: SearchResultsDetailFragment) : FlowCollector<Resource<SearchResults>> {

        override suspend fun emit(data: Resource<SearchResults>) {
            if (data is Resource.Success) {
                fragment.logWithTag("Success :" + data.data)
                data.data?.let {
                    // A null or empty company list leaves the existing rows and adapter untouched.
                    it.response.companies?.let {
                        if (!it.isEmpty()){
                            // The list grows across emissions: 20 existing rows plus a page of 10
                            // gives 30 companies passed to replaceCompanies.
                            fragment.companies.addAll(it)
                            val adapter =
                                fragment.binding.rvSearchResults.adapter as CompanyAdapter
                            (adapter).replaceCompanies(fragment.companies)
                        }
                    }
                }
            } else if (data is Resource.Error) {
                fragment.logWithTag("Error")
               // Prefers the Resource's own message and falls back to the payload's; if both are
               // null, toString shows the text "null".
               AppUtils.INSTANCE.showSnackbar(
                    fragment.activity?.findViewById<View>(android.R.id.content)!!,
                   (data.message ?: data.data?.message).toString(), fragment.activity?.applicationContext!!)
            } else if (data is Resource.Loading) {
                fragment.logWithTag("Loading")
            }
        }
    }
}
