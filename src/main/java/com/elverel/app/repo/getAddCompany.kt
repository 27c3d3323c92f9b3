/*
 * Passes params, with headers built for company/v1/add/, to api.addCompany and emits the result
 * once.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getAddCompany(
    repo: CompanyRepo,
    params: java.util.HashMap<String, String?>
) {
    val api = repo.getApiService()
    emit(
        api.addCompany(
            params, repo.buildHeaders("company/v1/add/"),
        )
    )
}
