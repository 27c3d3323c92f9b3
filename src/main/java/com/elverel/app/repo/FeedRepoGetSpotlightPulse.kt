/*
 * Fetches spotlight pulse through getSpotlightPulse, with headers from repo.buildHeaders, and
 * emits the response once.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getSpotlightPulse(repo: RemoteRepo) {
    val apiService = repo.apiService

    val feedUrl = "digest/v1/spotlight_intent/"
    val header = repo.buildHeaders(feedUrl)
    emit(apiService.getSpotlightPulse(header))
}
