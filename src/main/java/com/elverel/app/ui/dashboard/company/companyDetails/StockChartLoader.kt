/*
 * Feeds the view model's stocks flow to a StockChartCollector, which stores the model and resumes
 * the continuation with chart availability.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import kotlinx.coroutines.CancellableContinuation

suspend inline fun CompanyDashboardFragment.stockChartLoader(continuation: CancellableContinuation<Boolean>) {
    viewModel.stocksFlow.collect(StockChartCollector(this, continuation))
}
