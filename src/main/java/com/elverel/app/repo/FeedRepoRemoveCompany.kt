/*
 * Removes a company using the caller's keyMap and headers built for the company remove path,
 * emitting the API result once.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

//remove a company
suspend fun FlowCollector<Any>.removeCompany(
    repo: RemoteRepo,
    keyMap: HashMap<String, String>
){
    val apiService = repo.apiService
    val feedUrl = "company/v1/remove/"
    val header = repo.buildHeaders(feedUrl)
    emit(apiService.removeCompany(keyMap, header))
}
