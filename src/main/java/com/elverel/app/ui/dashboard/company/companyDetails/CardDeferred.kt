package com.elverel.app.ui.dashboard.company.companyDetails

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the card data loader reports whether data is available.
suspend inline fun CompanyDashboardFragment.cardDeferred(): Boolean = suspendCancellableCoroutine { continuation ->
    lifecycleScope.launchWhenStarted {
        // Runs in lifecycleScope, so cancelling the awaiting caller does not stop collection.
        getCardData(continuation)
    }
}
