/*
 * Turns fragment.loadSocial into a Deferred started in the receiver scope, ready to await together
 * with the other loaders.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

// Completes with whatever the fragment's loader resumes the continuation with.
internal fun CoroutineScope.thumbDeferred(fragment: CompanyDashboardFragment) =
    async {
        // If the Deferred is cancelled first, a later resume from the loader is ignored rather
        // than delivered.
        suspendCancellableCoroutine { continuation ->
            fragment.lifecycleScope.launchWhenCreated { fragment.loadSocial(continuation) }
        }
    }
