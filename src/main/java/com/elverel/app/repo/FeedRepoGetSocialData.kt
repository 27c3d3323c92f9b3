/*
 * Fetches social activities with the caller's keyMap and endpoint headers, emitting the raw API
 * result as one value.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getSocialData(repo: RemoteRepo, keyMap: HashMap<String, String>) {
    val apiService = repo.apiService

    val feedUrl = "digest/v1/social_activities/"
    val header = repo.buildHeaders(feedUrl)
    emit(apiService.getSocialActivities(keyMap, header))
}
