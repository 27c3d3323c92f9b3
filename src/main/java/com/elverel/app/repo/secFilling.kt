/*
 * Builds a request map from three string arguments, sends it with company/v1/company_sec_filing/
 * headers to api.getCompanySecFilings, and emits the result.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.secFilling(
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
        api.getCompanySecFilings(
            map, repo.buildHeaders("company/v1/company_sec_filing/")
        )
    )
}
