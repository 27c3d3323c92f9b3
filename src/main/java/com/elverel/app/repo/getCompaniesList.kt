/*
 * Passes params, with headers built for digest/v1/launchpad_companies/, to
 * api.getLaunchpadCompanyList and emits the result once to the collector.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getCompaniesList(
    repo: CompanyRepo,
    params: java.util.HashMap<String, String?>
) {
    val api = repo.getApiService()
    emit(
        api.getLaunchpadCompanyList(
            params, repo.buildHeaders("digest/v1/launchpad_companies/"),
        )
    )
}
