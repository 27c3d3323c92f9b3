/*
 * Fetches spotlight intents with headers alone, since no request fields are passed, and emits the
 * result once.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getSpotlightIntents(repo: RemoteRepo) {
    val apiService = repo.apiService

    val feedUrl = "digest/v1/spotlight_intent/"
    val header = repo.buildHeaders(feedUrl)
    emit(apiService.getSpotlightIntent(header))
}
