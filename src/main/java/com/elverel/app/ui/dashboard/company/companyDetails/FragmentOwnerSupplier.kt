/*
 * Wraps a fragment as a no-argument function that returns it, typed as Any.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import androidx.fragment.app.Fragment

class FragmentOwnerSupplier(private val fragment: Fragment):
    () -> Any {
    override fun invoke() : Any		 {
        return fragment
    }
}
