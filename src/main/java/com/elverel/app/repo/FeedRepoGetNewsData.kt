/*
 * Fetches news activities with the caller's keyMap and headers built for that endpoint path,
 * emitting the API result once.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

//get news data
suspend fun FlowCollector<Any>.getNewsData(repo: RemoteRepo, keyMap: HashMap<String, String>) {
    val apiService = repo.apiService
    val feedUrl = "digest/v1/news_activities/"
    val header = repo.buildHeaders(feedUrl)
    emit(apiService.getNewsActivities(keyMap, header))
}
