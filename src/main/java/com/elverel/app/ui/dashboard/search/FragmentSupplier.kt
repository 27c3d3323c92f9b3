/*
 * Hands back the wrapped fragment, typed as Any, on every invocation.
 */
package com.elverel.app.ui.dashboard.search

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = fragment
}
