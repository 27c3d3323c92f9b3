package com.elverel.app.ui

/**
 * Collects the search list flow into the notification badge.
 */
internal suspend fun MainActivity.collectSearchList() {
    // collect suspends until the flow completes, so the caller does not continue past this line
    // until then.
    viewModel.searchStateFlow.collect(SearchResultCollector(this))
}
