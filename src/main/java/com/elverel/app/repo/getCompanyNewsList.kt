/*
 * Passes params, with headers built for company/v1/company_news/, to api.getCompanyNews and emits
 * the result once to the collector.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getCompanyNewsList(
    repo: CompanyRepo,
    params: java.util.HashMap<String, String?>
) {
    val api = repo.getApiService()
    emit(
        api.getCompanyNews(
            params, repo.buildHeaders("company/v1/company_news/"),
        )
    )
}
