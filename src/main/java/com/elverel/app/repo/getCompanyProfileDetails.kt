/*
 * Passes params, with headers built for company/v1/company_profile/, to api.getCompanyProfile and
 * emits the result once to the collector.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getCompanyProfileDetails(
    repo: CompanyRepo,
    params: java.util.HashMap<String, String?>
) {
    val api = repo.getApiService()
    emit(
        api.getCompanyProfile(
            params, repo.buildHeaders("company/v1/company_profile/"),
        )
    )
}
