/*
 * Requests all account activity with the caller's keyMap and headers built for that endpoint,
 * emitting the raw API result once.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getAccountActivityAll(repo: RemoteRepo, keyMap: HashMap<String, String>){
    val apiService = repo.apiService
    val feedUrl = "digest/v1/account_activity_all/"
    val header = repo.buildHeaders(feedUrl)
    emit(apiService.getAccountActivity(keyMap, header))
}
