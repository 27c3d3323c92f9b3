/*
 * Fetches search topics, and the request carries no body fields, only headers built for the topics
 * endpoint.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

//get top search list
suspend fun FlowCollector<Any>.getSearchList(repo: RemoteRepo) {
    val apiService = repo.apiService
    val feedUrl = "search/v1/search_topics/"
    val header = repo.buildHeaders(feedUrl)
    emit(apiService.searchTopics(header))
}
