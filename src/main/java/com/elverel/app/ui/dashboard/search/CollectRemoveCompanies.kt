/*
 * Passes remove-company flow emissions to a RemoveCompaniesCollector with the position and
 * subscribed flag.
 */
package com.elverel.app.ui.dashboard.search

internal suspend fun SearchResultsFragment.collectRemoveCompanies(
    position: Int,
    subscribed:Boolean
) {
    viewModel.removeCompanyFlow.collect(RemoveCompaniesCollector(this, position, subscribed))
}
