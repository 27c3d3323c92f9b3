/*
 * Sends one request that adds or removes a favorite article and emits the API result; favoriteFlag
 * is forwarded as given, with no check or conversion here.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getAddRemoveFavorite(
    repo: RemoteRepo,
    articleId: String,
    favoriteFlag: String,
    appName: String,
    username: String,
) {
    val api = repo.api

    val hashMap = HashMap<String, String>()
    hashMap["articleId"] = articleId
    hashMap["favoriteFlag"] = favoriteFlag
    hashMap["appName"] = appName
    hashMap["username"] = username

    val headers = repo.buildHeaders("digest/v1/add_remove_favorite_article/")

    emit(api.favoriteArticle(hashMap, headers))
}
