/*
 * Sends each value of the view model's unfollow-people flow to an UnFollowPersonCollector.
 */
package com.elverel.app.ui.dashboard.search

suspend fun collectUnFollowPerson(fragment: SearchResultsFragment, index: Int) {
    // Suspends the caller until the flow completes.
    fragment.viewModel.unfollowPeopleFlow.collect(UnFollowPersonCollector(fragment, index))
}
