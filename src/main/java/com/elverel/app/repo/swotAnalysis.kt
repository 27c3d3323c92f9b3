/*
 * Builds a request map from three string arguments, sends it with company/v1/swot_analysis/
 * headers to api.getSwotAnalysis, and emits the result.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.swotAnalysis(
    repo: CompanyRepo,
    companyId: String,
    username: String,
    appName: String
) {
    val api = repo.getApiService()
    // A new map is built on each call, so the request carries exactly these three keys.
    val map = HashMap<String, String?>()
    map["companyId"] = companyId
    map["username"] = username
    map["appName"] = appName
    emit(
        api.getSwotAnalysis(
            map, repo.buildHeaders("company/v1/swot_analysis/")
        )
    )
}
