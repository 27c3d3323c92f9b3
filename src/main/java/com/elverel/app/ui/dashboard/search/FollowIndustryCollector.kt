package com.elverel.app.ui.dashboard.search

suspend fun SearchResultsFragment.collectFollowIndustry() =
    getViewModel().followIndustryFlow.collect(FollowIndustryObserver(this))
