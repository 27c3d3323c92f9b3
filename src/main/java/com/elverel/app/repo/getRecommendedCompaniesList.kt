/*
 * Passes params, with headers built for digest/v1/recommended_companies/, to
 * api.getRecommendedCompanies and emits the result once to the collector.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getRecommendedCompaniesList(
    repo: CompanyRepo,
    params: java.util.HashMap<String, String?>
) {
    val api = repo.getApiService()
    emit(
        api.getRecommendedCompanies(
            params, repo.buildHeaders("digest/v1/recommended_companies/"),
        )
    )
}
