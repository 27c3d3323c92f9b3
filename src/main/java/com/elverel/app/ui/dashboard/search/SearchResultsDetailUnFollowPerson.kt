/*
 * Feeds the detail screen's person-unfollow results to PersonFollowCollector.
 */
package com.elverel.app.ui.dashboard.search

/**
 * Suspends the caller for as long as the flow keeps emitting.
 */
internal suspend fun SearchResultsDetailFragment.collectUnFollowPerson(): Unit = viewModel.unfollowPeopleFlow.collect(PersonFollowCollector(this))
