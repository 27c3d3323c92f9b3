/*
 * Calls the owner producer on each invocation and returns its ViewModelStore; a result that is not
 * a ViewModelStoreOwner throws ClassCastException.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.highlights

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
  private val ownerProducer: () -> Any,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return (ownerProducer() as ViewModelStoreOwner).viewModelStore
  }
}
