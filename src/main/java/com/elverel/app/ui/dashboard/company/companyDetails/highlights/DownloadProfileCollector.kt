/*
 * Handles each result of a company profile PDF download request, keeping the file name chosen by
 * the caller. A success without a plan popup restores the footer, starts the download and sends an
 * attribute map for the company to companyPdfDownload along with the fragment's last update time.
 * A plan popup value of 3 restores the footer and shows a contact dialog instead. Loading and
 * Error are only logged and Failure is ignored.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.highlights

import android.util.Log
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.elverel.app.R
import com.elverel.app.data.model.DownloadProfileResponse
import com.elverel.app.ui.MainActivity
import app.db.migration.AppUtils
import app.db.migration.Resource
import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector

class DownloadProfileCollector(
  private val fragment: CompanyHighlightsFragment,
  private val fileName: String,
) : FlowCollector<Resource<DownloadProfileResponse>> {
  override suspend fun emit(value: Resource<DownloadProfileResponse>) {
    when (value) {
      is Resource.Success -> {
        value.data?.let {
          // Uses the same popup convention as the follow flow, where 3 means the contact dialog
          // replaces the download.
          if (it.response.showPlanPopup != 3) {
            fragment.logMessage("downloadProfile success: $it")
            Snackbar.make(
              fragment.activity?.findViewById<View>(android.R.id.content)!!,
              "Downloading started...",
              1000,
            ).show()
            // Shows the footer again and hides the score progress shown during the request.
            fragment.binding.footerLayout.visibility = View.VISIBLE
            fragment.binding.scoreProgress.visibility = View.GONE
            // The file name comes from the constructor and the URL from the response.
            AppUtils.downloadPdf(
              fileName,
              it.response.url.toString(),
              fragment.requireActivity(),
            )

            // Missing company id or name fields become the string "null" through toString.
            val attributeMap = HashMap<String, String>()
            attributeMap["company_id"] = fragment.companyProfileModel.response?.companyId.toString()
            attributeMap["company_name"] =
              fragment.companyProfileModel.response?.companyName
                .toString()
            attributeMap["appName"] = fragment.getString(R.string.one_signal_app_name)
            attributeMap["ispdf"] = "1"
            attributeMap["type"] = "pdf"
            // Issued only after the download has started, and never in the popup branch.
            fragment.viewModel.companyPdfDownload(attributeMap, fragment.lastUpdateTime)
          } else {
            fragment.binding.footerLayout.visibility = View.VISIBLE
            fragment.binding.scoreProgress.visibility = View.GONE
            (fragment.activity as MainActivity).showContactDialog(
              fragment.requireContext(),
              it.response.popupHeading.toString(),
              it.response.contactusEmail.toString(),
              it.response.contactusEmail.toString(),
              true,
              it.response.popupText.toString(),
            )
          }
        }
      }
      is Resource.Loading -> {
        Log.e("downloadProfile", "Loading")
      }
      is Resource.Failure -> {}
      is Resource.Error -> {
        Log.e("downloadProfile", "Error :${value.message}")
      }
    }
  }
}
