package com.elverel.app.ui.dashboard.search

import kotlinx.coroutines.InternalCoroutinesApi
import app.db.migration.Resource

@OptIn(InternalCoroutinesApi::class)
suspend fun SearchViewModel.followIndustry(params: HashMap<String, String>) {
    try {
        addIndustryChannel.send(Resource.Loading())

        // Loading is sent before the request; any exception from the request or collector is only
        // printed, and no Error follows Loading.
        industryRepo.followIndustry(params).collect(FollowIndustryCollector(this))

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
