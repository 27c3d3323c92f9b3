/*
 * Returns the default view model factory of the producer's owner when that owner offers one;
 * otherwise it falls back to the fragment's default factory.
 */
package com.elverel.app.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier(private val ownerProducer: () -> Any?, val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }
}
