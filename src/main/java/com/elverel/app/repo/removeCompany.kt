/*
 * Passes params, with headers built for company/v1/remove/, to api.removeCompany and emits the
 * result once to the collector.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.removeCompany(
    repo: CompanyRepo,
    params: java.util.HashMap<String, String?>
) {
    val api = repo.getApiService()
    emit(
        api.removeCompany(
            params, repo.buildHeaders("company/v1/remove/"),
        )
    )
}
