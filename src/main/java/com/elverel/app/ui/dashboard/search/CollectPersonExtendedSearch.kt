/*
 * Passes every company search flow emission to a PersonExtendedSearchCollector.
 */
package com.elverel.app.ui.dashboard.search

internal suspend fun SearchResultsFragment.collectPersonExtendedSearch(
) {
    viewModel.companySearchFlow.collect(PersonExtendedSearchCollector(this))
}
