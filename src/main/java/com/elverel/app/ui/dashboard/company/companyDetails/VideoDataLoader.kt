/*
 * Feeds the view model's video flow to a VideoDataCollector, which resumes the continuation with
 * video availability.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import kotlinx.coroutines.CancellableContinuation

suspend inline fun CompanyDashboardFragment.videoDataLoader(continuation: CancellableContinuation<Boolean>) {
    viewModel.videoFlow.collect(VideoDataCollector(continuation, this))
}
