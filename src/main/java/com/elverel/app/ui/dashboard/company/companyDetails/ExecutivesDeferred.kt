package com.elverel.app.ui.dashboard.company.companyDetails

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the executives/competitors loader reports whether data is available.
suspend inline fun CompanyDashboardFragment.executivesDeferred(): Boolean = suspendCancellableCoroutine { continuation ->
    lifecycleScope.launchWhenStarted {
        // If the loader never resumes, the caller stays suspended until its own cancellation.
        loadExecutivesCompetitors(continuation)
    }
}
