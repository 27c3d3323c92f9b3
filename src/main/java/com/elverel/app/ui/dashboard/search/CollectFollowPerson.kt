/*
 * Passes every follow-people flow emission to a FollowPersonObserver for one position.
 */
package com.elverel.app.ui.dashboard.search

internal suspend fun SearchResultsFragment.collectFollowPerson(
    position: Int
) {
    viewModel.followPeopleFlow.collect(FollowPersonObserver(this, position))
}
