/*
 * Fetches spotlight data using only headers built for the spotlight path, then emits the response.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getSpotlightData(repo: RemoteRepo) {
    val apiService = repo.apiService

    val feedUrl = "digest/v1/spotlight/"
    val header = repo.buildHeaders(feedUrl)
    emit(apiService.getSpotlight(header))
}
