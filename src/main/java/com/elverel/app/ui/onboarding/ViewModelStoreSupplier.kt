/*
 * Reads the view model store from the producer's owner on each call. An owner that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package com.elverel.app.ui.onboarding

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
