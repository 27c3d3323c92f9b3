package com.elverel.app.ui.dashboard.company.companyDetails

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the company staff loader reports whether data is available.
suspend inline fun CompanyDashboardFragment.companyStaffDeferred(): Boolean = suspendCancellableCoroutine { continuation ->
    lifecycleScope.launchWhenStarted {
        // Collection starts only once the fragment reaches STARTED and pauses when it drops below.
        getCompanyStaff(continuation)
    }
}
