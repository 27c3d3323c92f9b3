/*
 * Hands back the wrapped fragment on every call, as a lambda.
 */
package com.elverel.app.ui.onboarding

import androidx.fragment.app.Fragment

class FragmentOwnerSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
