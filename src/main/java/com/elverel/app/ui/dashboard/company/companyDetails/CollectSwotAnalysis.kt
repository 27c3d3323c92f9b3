package com.elverel.app.ui.dashboard.company.companyDetails

import ed.h_2

// Collects the view model's SWOT analysis flow and hands each value on through the given target.
internal suspend fun collectSwotAnalysis(
    fragment: CompanyDashboardFragment,
    collector: h_2<Boolean>,
) = fragment.viewModel.swotAnalysisFlow.collect(SwotAnalysisCollector(fragment, collector))
