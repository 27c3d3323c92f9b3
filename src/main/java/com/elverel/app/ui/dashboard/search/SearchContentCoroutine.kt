/*
 * Suspends while collecting searchContentFlow and hands each emitted resource to
 * SearchResultsCollector for display.
 */
package com.elverel.app.ui.dashboard.search

internal suspend fun SearchContentCoroutine(fragment: SearchResultsDetailFragment) {
    fragment.viewModel.searchContentFlow.collect(SearchResultsCollector(fragment))
}
