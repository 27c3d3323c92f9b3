/*
 * Builds the onboarding fragment's view binding by inflating its layout and looking up each
 * required child view by id. A missing id throws a NullPointerException naming the resource, so
 * the layout and the binding have to stay in step. As a function from LayoutInflater to binding,
 * the object can be passed wherever such an inflate function is expected.
 */
package com.elverel.app.ui.onboarding

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elverel.app.R
import app.databinding.FragmentOnboardingBinding
import app.databinding.GifItemBinding
import androidx.viewbinding.ViewBindings

object OnboardingBindingInflater : (LayoutInflater) -> FragmentOnboardingBinding {
    override fun invoke(inflater: LayoutInflater): FragmentOnboardingBinding {
        // Inflated with no parent and not attached, so no parent layout params apply and the
        // caller must add the root to a container itself.
        val root = inflater.inflate(R.layout.fragment_x_i_q_onboarding, null, false)

        // Looks up a child view and fails with its resource name when the layout lacks it
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Arguments are positional and must follow the binding constructor's order, and the root
        // must be a ConstraintLayout or the cast fails.
        return FragmentOnboardingBinding(
            root as ConstraintLayout,
            requireView(R.id.companiesPeopleFollowed),
            requireView(R.id.companiesShowMore),
            requireView(R.id.continueButton),
            requireView(R.id.desc),
            requireView(R.id.followedCard),
            requireView(R.id.followedRecyclerView),
            requireView(R.id.noResultDesc),
            requireView(R.id.noResultFound),
            requireView(R.id.noResultGroup),
            GifItemBinding.bind(requireView(R.id.progressBar)),
            requireView(R.id.recommendedCompanies),
            requireView(R.id.recommendedCompaniesGroup),
            requireView(R.id.recommendedCompaniesRecyclerView),
            requireView(R.id.recommendedPeople),
            requireView(R.id.recommendedPeopleGroup),
            requireView(R.id.recommendedPeopleRecyclerView),
            requireView(R.id.recommendedPeopleShowMore),
            requireView(R.id.search),
            requireView(R.id.searchEditText),
            requireView(R.id.searchToggle),
            requireView(R.id.title),
            requireView(R.id.toolbar)
        )
    }
}
