package com.elverel.app.ui.dashboard.search

/**
 * Suspends while collecting and clears the added flag on removed industries.
 */
internal suspend fun SearchResultsFragment.collectRemoveIndustries(
) {
    getViewModel().removeIndustriesFlow.collect(RemoveIndustriesCollector(this))
}
