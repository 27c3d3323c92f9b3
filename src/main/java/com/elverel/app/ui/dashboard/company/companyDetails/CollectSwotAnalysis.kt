package com.elverel.app.ui.dashboard.company.companyDetails

import kotlinx.coroutines.CancellableContinuation

// Collects the view model's SWOT analysis flow and hands each value on through the given target.
internal suspend fun collectSwotAnalysis(
    fragment: CompanyDashboardFragment,
    collector: CancellableContinuation<Boolean>,
) = fragment.viewModel.swotFlow.collect(SwotAnalysisCollector(fragment, collector))
