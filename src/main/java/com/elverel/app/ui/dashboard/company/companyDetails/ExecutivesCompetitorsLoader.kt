/*
 * Collects the view model's executives flow, passing each emission to an
 * ExecutivesCompetitorsCollector built from this fragment and isSearched.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import kotlinx.coroutines.CancellableContinuation

suspend fun CompanyDashboardFragment.loadExecutivesCompetitors(
    isSearched: CancellableContinuation<Boolean>
) {
    viewModel.executivesFlow.collect(ExecutivesCompetitorsCollector(this, isSearched))
}
