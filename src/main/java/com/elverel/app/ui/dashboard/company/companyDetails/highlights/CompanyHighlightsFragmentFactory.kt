/*
 * Lazily supplies a ViewModelProvider.Factory: it uses the owner's default factory when the owner
 * offers one, otherwise the fragment's.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.highlights

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CompanyHighlightsFragmentFactory(
    val ownerProducer: () -> ViewModelStoreOwner,
    val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner producer runs on every invoke; its result is not cached.
        val owner = this.ownerProducer()
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
