/*
 * Fetches article detail with the caller-built keyMap and headers that buildHeaders makes for that
 * endpoint, emitting the API result unchanged as one value.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

//get article detail for particular article
suspend fun FlowCollector<Any>.getArticleDetails(
    repo: RemoteRepo,
    keyMap: HashMap<String, String>
) {
    val apiService = repo.apiService
    val feedUrl = "digest/v1/article_detail/"
    val header = repo.buildHeaders(feedUrl)
    emit(apiService.getArticleDetail(keyMap, header))
}
