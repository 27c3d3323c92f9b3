/*
 * Collects follow-industry results into a FollowIndustryObserver for this fragment.
 */
package com.elverel.app.ui.dashboard.search

suspend fun SearchResultsFragment.collectFollowIndustry() =
    viewModel.addIndustryFlow.collect(FollowIndustryObserver(this))
