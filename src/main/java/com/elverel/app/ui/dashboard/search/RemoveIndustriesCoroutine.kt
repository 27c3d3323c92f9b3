/*
 * Suspends while collecting the view model's removeIndustryFlow and passes each value to
 * RemoveIndustriesCollector.
 */
package com.elverel.app.ui.dashboard.search

internal suspend fun RemoveIndustriesCoroutine(fragment: SearchResultsDetailFragment) {
    fragment.viewModel.removeIndustryFlow.collect(RemoveIndustriesCollector(fragment))
}
