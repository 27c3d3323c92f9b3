/*
 * Sends a company-removal request. The company id, the companyRemoved value, username and appName
 * go into a string map, headers are built for company/v1/remove/, and the response is emitted.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getRemoveCompany(
    repo: RemoteRepo,
    companyId: String,
    companyRemoved: String,
    username: String,
    appName: String,
) {
    val api = repo.api

    val hashMap = HashMap<String, String>().apply {
        put("companyId",      companyId)
        put("companyRemoved", companyRemoved)
        put("username",       username)
        put("appName",        appName)
    }
    val headers = repo.buildHeaders("company/v1/remove/")

    emit(api.removeCompany(hashMap, headers))
}
