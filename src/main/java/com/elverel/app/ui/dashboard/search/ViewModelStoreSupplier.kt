/*
 * Resolves the owner lazily and returns its ViewModelStore. An owner that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package com.elverel.app.ui.dashboard.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
