/*
 * Passes params, with headers built for company/v1/stock_chart/, to api.getStockChart and emits
 * the result once to the collector.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getCompaniesStockChartList(
    repo: CompanyRepo,
    params: java.util.HashMap<String, String?>
) {
    val api = repo.getApiService()
    emit(
        api.getStockChart(
            params, repo.buildHeaders("company/v1/stock_chart/"),
        )
    )
}
