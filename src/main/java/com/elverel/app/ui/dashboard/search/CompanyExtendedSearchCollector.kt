/*
 * Collects extended company search results into a CompanySearchObserver for this fragment.
 */
package com.elverel.app.ui.dashboard.search

suspend fun SearchResultsFragment.collectCompanyExtendedSearch() =
    viewModel.industrySearchFlow.collect(CompanySearchObserver(this))
