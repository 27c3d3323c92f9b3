package com.elverel.app.ui.dashboard.company.companyDetails

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the news data loader reports whether data is available.
suspend inline fun CompanyDashboardFragment.fileDeferred(): Boolean = suspendCancellableCoroutine { continuation ->
    lifecycleScope.launchWhenStarted {
        // The launched job outlives the awaiting caller and ends with the lifecycle.
        loadNews(continuation)
    }
}
