/*
 * Passes params, with headers built for the company/v1/download_company_ppt_pdf/ path, to
 * api.downloadCompanyProfile and emits the result.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.downloadProfile(
    repo: CompanyRepo,
    params: java.util.HashMap<String, String?>
) {
    val api = repo.getApiService()
    emit(
        api.downloadCompanyProfile(
            params, repo.buildHeaders("company/v1/download_company_ppt_pdf/"),
        )
    )
}
