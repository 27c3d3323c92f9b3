/*
 * Returns the ViewModelStore of the owner from `ownerProducer`, calling the producer again on each
 * call.
 */
package com.elverel.app.ui.dashboard.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SearchResultsDetailViewModelStoreSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
