/*
 * Returns the same fragment instance each time it is called.
 */
package com.elverel.app.ui.dashboard.search

import androidx.fragment.app.Fragment

class SearchResultsDetailFragmentSupplier(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
