/*
 * Requests one page of the user's favorite articles and emits the API response.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getFavoriteArticles(
    repo: RemoteRepo,
    page: String,
    username: String,
    appName: String,
) {
    val api = repo.api

    val hashMap = HashMap<String, String>().apply {
        // The page argument goes under the offset key unchanged, with no conversion to a number.
        put("offset",   page)
        put("username", username)
        put("appName",  appName)
    }
    val headers = repo.buildHeaders("digest/v1/favorite_articles/")

    emit(api.getFavoriteArticles(hashMap, headers))
}
