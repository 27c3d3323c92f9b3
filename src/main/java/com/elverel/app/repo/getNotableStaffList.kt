/*
 * Passes params, with headers built for company/v1/notable_staff/, to api.getNotableStaff and
 * emits the result once to the collector.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getNotableStaffList(
    repo: CompanyRepo,
    params: java.util.HashMap<String, String?>
) {
    val api = repo.getApiService()
    emit(
        api.getNotableStaff(
            params, repo.buildHeaders("company/v1/notable_staff/"),
        )
    )
}
