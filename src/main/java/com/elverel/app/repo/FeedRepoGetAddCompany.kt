/*
 * Adds a company by passing keyMap and headers built for the company add path, then emits the API
 * result.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

//add a company
suspend fun FlowCollector<Any>.getAddCompany(
    repo: RemoteRepo,
    keyMap: HashMap<String, String>
){
    val apiService = repo.apiService
    val feedUrl = "company/v1/add/"
    val header = repo.buildHeaders(feedUrl)
    emit(apiService.addCompany(keyMap, header))
}
