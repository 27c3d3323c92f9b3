/*
 * Runs an extended company search: Loading goes on industrySearchChannel before the repository
 * call, ExtendedCompanySearchCollector sends the outcome, and any exception becomes an Error.
 */
package com.elverel.app.ui.dashboard.search

import kotlinx.coroutines.InternalCoroutinesApi
import app.db.migration.Resource

@OptIn(InternalCoroutinesApi::class)
suspend fun SearchViewModel.getExtendedCompanySearch(
    keywords: String,
    extRegionId: String,
    indSectorId: String,
    indTypeId: String,
    recsPerPage: String
) {
    try {
        industrySearchChannel.send(Resource.Loading())
        // The username is read from preferences on each call and passed as the second argument,
        // between keywords and the region id.
        feedRepo.getExtendedCompanySearch(
            keywords,
            preferences.getUsername(),
            extRegionId,
            indSectorId,
            indTypeId,
            recsPerPage
        ).collect(ExtendedCompanySearchCollector(this))

    } catch (e: Exception) {
        e.printStackTrace()
        industrySearchChannel.send(Resource.Error(e.message ?: e.toString()))
    }
}
