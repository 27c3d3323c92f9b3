/*
 * Handles each add-company result for the onboarding fragment, changing its lists, adapters and
 * controls through the fragment's own state. On success, a response whose
 * popUpResponse.showPlanPopup equals 3 opens the contact dialog from the popup fields. Any other
 * success shows the message as a snackbar, marks the matching company as subscribed, puts it in
 * followedCompanies and refreshes headers and the continue state. Success and error both clear the
 * recommended adapter's loading flag, while loading and other states change nothing.
 */
package com.elverel.app.ui.onboarding

import com.elverel.app.data.model.AddCompany
import com.elverel.app.ui.CustomActivity
import app.db.migration.AppUtils
import app.db.migration.Resource
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector

class AddCompanyCollector(private val fragment: XIQOnboardingFragment) : FlowCollector<Resource<AddCompany>> {
    override suspend fun emit(value: Resource<AddCompany>) {
        with (fragment) {
            when (value) {
                is Resource.Loading -> {}

                is Resource.Success -> {
                    val data = value.data
                    // A null response or popup counts as false here, so it takes the snackbar
                    // path.
                    val showPlanPopUp =
                        data?.response?.popUpResponse?.showPlanPopup == 3
                    if (!showPlanPopUp) { // show snack bar only when changes not done from pop up else pop up will show msg
                        data?.message?.let { msg ->
                            AppUtils.INSTANCE.showSnackbar(activity?.findViewById(android.R.id.content)!!, msg, activity?.applicationContext!!)
                        }
                        // Any text in the search field means the result is matched against
                        // searchedCompanies, and an empty field means recommendedCompanies.
                        val isSearch = binding.searchEditText.text.count() > 0
                        val items =
                            if (isSearch) searchedCompanies else recommendedCompanies
                        // Only the first item whose companyId appears in the response's companyIds
                        // is handled, and with no match or no response nothing is moved or
                        // notified.
                        val followedCompany = items.find { data?.response?.companyIds?.contains(it.companyId) == true }
                        followedCompany?.let {
                            // Both branches leave the new company first in followedCompanies,
                            // ahead of any already followed.
                            if (followedCompanies.isNotEmpty()) {
                                followedCompanies.add(0, it)
                            } else {
                                followedCompanies.add(it)
                            }
                            it.companySubscribed = true
                            val indexOf = items.indexOf(it)
                            followedPeopleCompaniesAdapter.notifyDataSetChanged()
                            recommendedCompaniesAdapter.notifyItemChanged(indexOf)
                        }

                        refreshSectionHeaders()
                        updateContinueState()
                    } else {
                        (activity as CustomActivity).showContactDialog(
                            this.requireContext(),
                            data?.response?.popUpResponse?.popupHeading.toString(),
                            data?.response?.popUpResponse?.contactUsEmail.toString(),
                            data?.response?.popUpResponse?.callToAction.toString(),
                            false,
                            call_to_action_sub = data?.response?.popUpResponse?.popupText.toString(),
                            controller = findNavController()
                        )
                    }
                    // Runs after both the snackbar and the popup branch, so loading ends either
                    // way.
                    recommendedCompaniesAdapter.isLoading = false
                }

                is Resource.Error -> {
                    recommendedCompaniesAdapter.isLoading = false
                }

                else -> {}
            }
        }
    }
}
