package com.elverel.app.ui.dashboard.search

/**
 * Suspends for as long as resultsFlow emits, handing every value to SearchResultsCollector.
 */
internal suspend fun SearchResultsFragment.searchContent(){
    viewModel.resultsFlow.collect(SearchResultsCollector(this))
}
