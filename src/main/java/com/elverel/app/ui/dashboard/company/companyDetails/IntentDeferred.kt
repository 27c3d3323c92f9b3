package com.elverel.app.ui.dashboard.company.companyDetails

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the intent loader reports whether data is available.
suspend inline fun CompanyDashboardFragment.intentDeferred(): Boolean = suspendCancellableCoroutine { continuation ->
    lifecycleScope.launchWhenStarted {
        // Resuming happens inside the loader; this launch only schedules it for STARTED.
        loadIntent(continuation)
    }
}
