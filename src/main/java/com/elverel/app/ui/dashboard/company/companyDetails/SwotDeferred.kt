/*
 * Turns collectSwotAnalysis, called with the fragment, into a Deferred started in the receiver
 * scope for callers to await.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

// Completes with whatever the fragment's loader resumes the continuation with.
internal fun CoroutineScope.swotDeferred(fragment: CompanyDashboardFragment) =
    async {
        // launchWhenCreated holds the collector until the fragment's lifecycle reaches CREATED, so
        // an early await simply waits longer.
        suspendCancellableCoroutine { continuation ->
            fragment.lifecycleScope.launchWhenCreated { collectSwotAnalysis(fragment, continuation) }
        }
    }
