/*
 * Collects add-company results into an observer bound to section index and removing flag.
 */
package com.elverel.app.ui.dashboard.search

suspend fun SearchResultsFragment.collectAddCompany(index: Int, removing: Boolean) =
    viewModel.addCompanyFlow.collect(
        AddCompanyObserver(this, index, removing)
    )
