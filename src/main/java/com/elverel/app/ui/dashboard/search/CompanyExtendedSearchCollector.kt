package com.elverel.app.ui.dashboard.search

/**
 * Each call builds a fresh CompanySearchObserver bound to this fragment.
 */
suspend fun SearchResultsFragment.collectCompanyExtendedSearch() =
    getViewModel().companyExtendedFlow.collect(CompanySearchObserver(this))
