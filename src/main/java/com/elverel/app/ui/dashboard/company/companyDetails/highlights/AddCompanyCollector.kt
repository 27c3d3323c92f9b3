/*
 * Handles each result of a company follow or unfollow request for the highlights fragment. On
 * success it either shows the result message, restores the secondary button and follow state, or
 * shows the contact dialog described by the plan popup. In either case, a reported
 * subscribed-company count of zero then starts skipOnboarding on an IO coroutine. Loading and
 * Error results are only logged, and Failure is ignored.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.highlights

import android.view.View
import com.elverel.app.data.model.AddCompany
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.ui.MainActivity
import com.elverel.app.util.Coroutines
import app.db.migration.AppUtils
import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector

class AddCompanyCollector(
  private val fragment: CompanyHighlightsFragment,
) : FlowCollector<Resource<AddCompany>> {
  override suspend fun emit(value: Resource<AddCompany>) {
    when (value) {
      is Resource.Success -> {
        // A plan popup value of 3 means the popup is shown instead of the result
        if (value.data?.response?.popUpResponse?.showPlanPopup != 3) {
          value.data?.let {
            fragment.logMessage("removeIndustries :$it")
            AppUtils.INSTANCE.showSnackbar(
              fragment.activity?.findViewById<View>(android.R.id.content)!!,
              it.message.toString(),
              fragment.activity?.applicationContext!!,
            )
            // Restores the secondary button and hides the progress bar that the request was
            // showing.
            fragment.binding.secondaryButton.visibility = View.VISIBLE
            fragment.binding.progressBar.visibility = View.GONE
            // The message text decides the direction: a message such as "Company removed" is taken
            // as an unfollow, and any other message is taken as a follow.
            if (it.message.contains("removed")) {
              fragment.updateFollowButton(true)
              // Only the first returned company id feeds the follow trigger, so an empty id list
              // updates neither the subscribed flag nor the trigger.
              if (it.response.companyIds.isNotEmpty()) {
                fragment.companyProfileModel.response?.companySubscribed = false
                fragment.followTrigger =
                  FollowUnFollowTrigger(
                    it.response.companyIds[0] as String,
                    "false",
                    "Company",
                  )
              }
            } else {
              if (it.response.companyIds.isNotEmpty()) {
                fragment.companyProfileModel.response?.companySubscribed = true
                fragment.followTrigger =
                  FollowUnFollowTrigger(it.response.companyIds[0] as String, "true", "Company")
              }
              // The follow button is updated with false here, the opposite of the unfollow branch.
              fragment.updateFollowButton(false)
            }
          }
        } else {
          fragment.binding.secondaryButton.visibility = View.VISIBLE
          fragment.binding.progressBar.visibility = View.GONE
          (fragment.activity as MainActivity).showContactDialog(
            fragment.requireContext(),
            value.data?.response?.popUpResponse?.popupHeading.toString(),
            value.data?.response?.popUpResponse?.contactUsEmail.toString(),
            value.data?.response?.popUpResponse?.callToAction.toString(),
            false,
            value.data?.response?.popUpResponse?.popupText.toString(),
          )
        }
        // Runs after both branches, so the popup case can also skip onboarding; null data compares
        // unequal to zero and skips this.
        if (value.data?.response?.subcribedCompaniesCount == 0) {
          Coroutines.launchIo {
            fragment.skipOnboarding()
          }
        }
      }
      is Resource.Loading -> {
        fragment.logMessage("removeCompanies Loading")
      }
      is Resource.Failure -> {}
      is Resource.Error -> {
        fragment.logMessage("removeCompanies Error :${value.message}")
      }
    }
  }
}
