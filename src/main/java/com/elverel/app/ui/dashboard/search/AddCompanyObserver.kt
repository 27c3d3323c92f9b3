/*
 * Updates the search results screen when an add-company request emits a result. The collector
 * holds the fragment, the position of a section in searchResults, and whether the request was a
 * removal. Each emitted Resource is handled by its type. A success either shows the plan popup
 * dialog or shows the server message and marks matched rows as subscribed. Both success and error
 * end with the company adapter's checkboxes hidden.
 */
package com.elverel.app.ui.dashboard.search

import android.view.View
import app.db.migration.AppUtils
import app.db.migration.Resource
import com.elverel.app.data.model.AddCompany
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

/**
 * index selects the section in fragment.searchResults whose companies are updated; removing skips
 * the per-row subscribe step, so a removal only shows the message.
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
                // A showPlanPopup value of 3 takes the popup path instead of the message path, and
                // no row is marked subscribed on this path.
                if (popupResponse?.showPlanPopup == 3) {
                    // Requires companyIds and position to be non-null; for each returned id the
                    // single row at data.position is refreshed, so two ids refresh that same row
                    // twice.
                    data?.response?.companyIds!!.forEach { _ ->
                        fragment.searchResults[index].companies[data?.position!!]
                        fragment.searchResultsAdapter.getCompanyAdapter()
                            .notifyItemChanged(data?.position!!)
                    }
                    (fragment.activity as MainActivity).showContactDialog(
                        fragment.requireContext(),
                        popupResponse.popupHeading.toString(),
                        popupResponse.contactUsEmail.toString(),
                        popupResponse.callToAction.toString(),
                        false,
                        popupResponse.popupText.toString()
                    )
                } else {
                    // A null payload shows nothing here, but the checkboxes are still hidden
                    // below.
                    if (data != null) {
                        fragment.logWithTag("removeIndustries :$data")
                        AppUtils.INSTANCE.showSnackbar(
                            fragment.activity?.findViewById<View>(android.R.id.content)!!,
                            data.message.toString(),
                            fragment.activity?.applicationContext!!
                        )

                        // An empty companyIds list leaves the rows unchanged. Each id is looked up
                        // in the companies of section index; ids not found there are skipped.
                        data.response.companyIds.forEach { id ->
                            val i = fragment.searchResults[index].companies.indexOfFirst { it.companyId == id }
                            if (i < 0) return@forEach
                            val company = fragment.searchResults[index].companies[i]
                            // Example: companyIds [5, 8] where only 8 sits at row 2 sets row 2
                            // subscribed, refreshes it and posts one trigger; with removing set,
                            // no row changes.
                            if (!removing) {
                                company.companySubscribed = true
                                fragment.searchResultsAdapter.getCompanyAdapter()
                                    .notifyItemChanged(i)
                                // The trigger carries the id and the subscribed flag as strings,
                                // so EventBus subscribers receive "true" with the type "Company".
                                val unFollowTrigger = FollowUnFollowTrigger(
                                    company.companyId.toString(),
                                    company.companySubscribed.toString(),
                                    "Company"
                                )
                                EventBus.getDefault().post(unFollowTrigger)
                            }
                        }
                    }
                }
                // Runs after either success path, so selection mode ends whether the popup or the
                // message was shown.
                fragment.searchResultsAdapter.getCompanyAdapter().showCheckboxes = false
            }
            is Resource.Failure -> {}
            is Resource.Loading -> {
                fragment.logWithTag("removeCompanies Loading")
            }
            is Resource.Error -> {
                fragment.logWithTag("removeCompanies Error :" + value.message)
                // An error also leaves selection mode, while Failure leaves the checkboxes as they
                // were.
                fragment.searchResultsAdapter.getCompanyAdapter().showCheckboxes = false
            }
        }
    }
}
