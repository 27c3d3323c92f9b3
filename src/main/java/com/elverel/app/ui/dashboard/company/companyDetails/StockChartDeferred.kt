/*
 * Turns fragment.stockChartLoader into a Deferred started in the receiver scope, so it can be
 * awaited alongside the other loads.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

// Completes with whatever the fragment's loader resumes the continuation with.
internal fun CoroutineScope.stockChartDeferred(fragment: CompanyDashboardFragment) =
    async {
        // async stays suspended here until the loader resumes; resuming twice throws, and never
        // resuming leaves await waiting.
        suspendCancellableCoroutine { continuation ->
            fragment.lifecycleScope.launchWhenCreated { fragment.stockChartLoader(continuation) }
        }
    }
