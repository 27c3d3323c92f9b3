/*
 * Picks the ViewModel factory for the owner from `ownerProducer`. It uses the owner's own default
 * factory when the owner offers one, and otherwise the fragment's default factory. The owner is
 * produced again on each call.
 */
package com.elverel.app.ui.dashboard.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SearchResultsDetailViewModelFactorySupplier(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
