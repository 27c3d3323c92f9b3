/*
 * Passes params, with headers built for company/v1/company_video/, to api.getCompanyVideo and
 * emits the result once to the collector.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getCompanyVideoList(
    repo: CompanyRepo,
    params: java.util.HashMap<String, String?>
) {
    val api = repo.getApiService()
    emit(
        api.getCompanyVideo(
            params, repo.buildHeaders("company/v1/company_video/"),
        )
    )
}
