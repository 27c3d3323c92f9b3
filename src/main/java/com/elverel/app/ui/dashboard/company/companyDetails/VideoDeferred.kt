/*
 * Turns fragment.videoDataLoader into a Deferred started in the receiver scope, so its result can
 * be awaited.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

// Completes with whatever the fragment's loader resumes the continuation with.
internal fun CoroutineScope.videoDeferred(fragment: CompanyDashboardFragment) =
    async {
        // The launched job belongs to the fragment's lifecycleScope, so destroying the fragment
        // cancels the loader and leaves this continuation unresumed.
        suspendCancellableCoroutine { continuation ->
            fragment.lifecycleScope.launchWhenCreated { fragment.videoDataLoader(continuation) }
        }
    }
