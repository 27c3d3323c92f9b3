package com.elverel.app.ui.dashboard.people.peopleDetails.insights

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the ViewModelStore of the owner given by ownerProducer, for viewModels().
 */
class ViewModelStoreSupplier(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStore {
    /**
     * Throws ClassCastException if the owner is null or is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStore =
        (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
