package com.elverel.app.ui.dashboard.search

import android.view.View
import app.db.migration.AppUtils
import app.db.migration.Resource
import com.elverel.app.data.model.AddCompany
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus
import popup.showPopup

/**
 * Handles add-company results for the search section at index. When removing is true, a success
 * only shows the message and changes no company.
 */
class AddCompanyObserver(
    private val fragment: SearchResultsFragment,
    private val index: Int,
    private val removing: Boolean,
) : FlowCollector<Resource<AddCompany>> {

    override suspend fun emit(value: Resource<AddCompany>) {
        when (value) {
            is Resource.Success -> {
                val data = value.data

                val popupResponse = data?.response?.popUpResponse
                // A showPlanPopup of 3 shows the plan popup instead of the snackbar. The company
                // row is redrawn but not marked as subscribed.
                if (popupResponse?.showPlanPopup == 3) {
                    // companyIds and position must be non-null on this path, or the !! throws.
                    data?.response?.companyIds!!.forEach { _ ->
                        fragment.searchResultList[index].companies[data?.position!!]
                        fragment.searchResultsAdapter.companyAdapter()
                            .notifyItemChanged(data?.position!!)
                    }
                    (fragment.activity as MainActivity).showPopup(
                        fragment.requireContext(),
                        popupResponse.popupHeading.toString(),
                        popupResponse.contactUsEmail.toString(),
                        popupResponse.callToAction.toString(),
                        isSubscribeApiCall = false,
                        popupResponse.popupText.toString()
                    )
                } else {
                    if (data != null) {
                        fragment.logWithTag("removeIndustries :$data")
                        AppUtils.showSnackbar(
                            fragment.activity?.findViewById<View>(android.R.id.content)!!,
                            data.message.toString(),
                            fragment.activity?.applicationContext!!
                        )

                        // An empty companyIds list leaves the row unchanged. position indexes the
                        // companies of section index.
                        data.response.companyIds.forEach { _ ->
                            val company = fragment.searchResultList[index].companies[data.position]
                            if (!removing) {
                                company.companySubscribed = true
                                fragment.searchResultsAdapter.companyAdapter()
                                    .notifyItemChanged(data.position)
                                val unFollowTrigger = FollowUnFollowTrigger(
                                    company.companyId.toString(),
                                    company.companySubscribed.toString(),
                                    "Company"
                                )
                                // EventBus listeners receive the company id, its new subscribed
                                // state ("true") and the "Company" type.
                                EventBus.getDefault().post(unFollowTrigger)
                            }
                        }
                    }
                }
                // Cleared on both success and error so the adapter can load again. Loading leaves
                // it set.
                fragment.searchResultsAdapter.companyAdapter().isLoadingCompanies = false
            }
            is Resource.Loading -> {
                fragment.logWithTag("removeCompanies Loading")
            }
            is Resource.Error -> {
                fragment.logWithTag("removeCompanies Error :" + value.message)
                fragment.searchResultsAdapter.companyAdapter().isLoadingCompanies = false
            }
        }
    }
}
