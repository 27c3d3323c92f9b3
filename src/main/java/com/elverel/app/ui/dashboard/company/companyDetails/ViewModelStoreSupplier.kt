/*
 * Returns the ViewModelStore of whatever the owner function yields on each call; a result that is
 * not a ViewModelStoreOwner throws ClassCastException.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(owner: () -> Any)
    : () -> ViewModelStore {
    private val owner: () -> Any = owner


    override fun invoke(): ViewModelStore {
        return (owner() as ViewModelStoreOwner).viewModelStore
    }
}
