/*
 * Fetches spotlight top entities with headers only and no request fields, then emits the API
 * response once.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getTopEntities(repo: RemoteRepo) {
    val apiService = repo.apiService

    val feedUrl = "digest/v1/spotlight_top_entities/"
    val header = repo.buildHeaders(feedUrl)
    emit(apiService.getSpotlightTopEntities(header))
}
