/*
 * Supplies a ViewModel factory on demand: each call asks the owner function for its owner and uses
 * that owner's default factory when it has one, otherwise the fragment's own.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier(
    private val owner: () -> Any, private val fragment: Fragment
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (owner() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
