/*
 * Sends the add-or-remove-favorite request with the caller's keyMap and headers that
 * repo.buildHeaders builds from the endpoint path string, emitting the result once.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

//add or remove article from favorite
suspend fun FlowCollector<Any>.addRemoveArticle(
    repo: RemoteRepo,
    keyMap: HashMap<String, String>
) {
    val apiService = repo.apiService
    val feedUrl = "digest/v1/add_remove_favorite_article/"
    val header = repo.buildHeaders(feedUrl)
    emit(apiService.addRemoveFavoriteArticle(keyMap, header))
}
