package com.elverel.app.ui.dashboard.search

import androidx.fragment.app.Fragment

/**
 * Supplies the same fragment it was built with on every call.
 */
class SearchResultsDetailFragmentSpecialViewModels1(
    private val extrasFromFragmentFragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return extrasFromFragmentFragment
    }
}
