/*
 * Turns each Resource emission of the profile download flow into UI changes on the
 * PersonalityInsightFragment it holds. A success either opens the plan popup through the
 * MainActivity host or, when data is present, announces the download and starts it with the
 * person's name and the response link. Every success that does not open the popup then calls the
 * view model's downloadPersonProfile again with the same person. Error and success both restore
 * the bottom layout and hide loadingBar1, while failure does nothing.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails.insights

import android.util.Log
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.elverel.app.R
import com.elverel.app.data.model.DownloadProfileResponse
import com.elverel.app.ui.MainActivity
import app.db.migration.AppUtils
import app.db.migration.Resource
import dialog.showPlanPopupDialog
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the Resource<DownloadProfileResponse> emissions of peopleViewModel.downloadResult.
 * Shows the plan popup when the response asks for it, otherwise starts the PDF download.
 */
class DownloadProfileCollector(
    private val personId: String,
    private val fragment: PersonalityInsightFragment,
    private val personName: String
) : FlowCollector<Resource<DownloadProfileResponse>> {
    override suspend fun emit(value: Resource<DownloadProfileResponse>) {
        when (value) {
            is Resource.Success -> {
                // Only a showPlanPopup value of exactly 3 takes this branch. A null data, response
                // or field compares unequal, so it falls through to the else branch.
                if (value.data?.response?.showPlanPopup == 3) {
                    // The loading state is cleared here as it is in the download path, so the
                    // screen is not left loading behind the popup.
                    fragment.binding.bottomLayout.visibility = View.VISIBLE
                    fragment.binding.loadingBar1.visibility = View.GONE
                    (fragment.activity as MainActivity).apply {
                        // Each text argument calls toString() on a nullable value, so a missing
                        // field arrives as the text "null" instead of failing.
                        showPlanPopupDialog(
                            fragment.requireContext(),
                            value.data?.response?.popupHeading.toString(),
                            value.data?.response?.contactusEmail.toString(),
                            value.data?.response?.contactusEmail.toString(),
                            true,
                            value.data?.response?.popupText.toString()
                        )
                    }
                } else {
                    // With null data nothing is downloaded and the loading views stay as they are,
                    // but the view model call below still runs.
                    if (value.data != null) {
                        Log.e(
                            fragment.TAG,
                            "downloadProfile success: " + value.data
                        )
                        // Snackbar reads the 1000 as a duration in milliseconds, so the message
                        // shows for one second.
                        Snackbar
                            .make(
                                fragment.activity?.findViewById<View>(android.R.id.content)!!,
                                "Downloading started...",
                                1000
                            )
                            .show()

                        fragment.binding.bottomLayout.visibility = View.VISIBLE
                        fragment.binding.loadingBar1.visibility = View.GONE
                        // Inside this null check, value.data is smart-cast to non-null, so
                        // response is read without a safe call. The link is passed as text.
                        AppUtils.downloadPdf(
                            personName,
                            value.data.response.link.toString()
                        , fragment.requireActivity())
                    }

                    // The map keys person_id, type, person_name and appName, together with
                    // fragment.startTime, make up the request handed to the view model.
                    fragment.peopleViewModel.downloadPersonProfile(
                        hashMapOf(
                            "person_id" to personId,
                            "type" to fragment.personType,
                            "person_name" to personName,
                            "appName" to fragment.getString(R.string.one_signal_app_name),
                        ),
                        fragment.startTime
                    )
                }
            }

            is Resource.Error -> {
                // Error logs, brings the bottom layout back and hides the loading bar. Loading only
                // logs.
                Log.e(
                    "downloadProfile",
                    StringBuilder().append("Error :").append(value.message).toString()
                )
                fragment.binding.bottomLayout.visibility = View.VISIBLE
                fragment.binding.loadingBar1.visibility = View.GONE
            }

            is Resource.Failure -> {}

            is Resource.Loading -> {
                Log.e(
                    "downloadProfile",
                    "Loading"
                )
            }
        }
    }
}
