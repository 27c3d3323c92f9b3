/*
 * Sends an add-company request: the four arguments go into a string map, headers come from
 * buildHeaders for company/v1/add/, and the API result is emitted once.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getAddCompany(
    repo: RemoteRepo,
    companyId: String,
    username: String,
    appName: String,
    companyAdded: String,
) {
    val api = repo.api

    val hashMap = HashMap<String, String>()
    hashMap["companyId"] = companyId
    hashMap["companyAdded"] = companyAdded
    hashMap["username"] = username
    hashMap["appName"] = appName

    val headers = repo.buildHeaders("company/v1/add/")

    emit(api.addCompany(hashMap, headers))
}
