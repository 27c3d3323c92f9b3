package com.elverel.app.ui.dashboard.people.peopleDetails.insights

import androidx.fragment.app.Fragment

/**
 * Owner producer for viewModels(); returns the fragment itself.
 */
class FragmentSupplier(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Returns the same instance on every call, so view models are scoped to this fragment.
     */
    override fun invoke(): Fragment = fragment
}
