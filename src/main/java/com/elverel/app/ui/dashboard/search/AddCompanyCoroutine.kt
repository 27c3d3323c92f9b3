/*
 * Reacts to each state the view model publishes for adding companies, keeping the search results
 * list, its adapter and other screens in step. invokeSuspend hands a collector to addCompanyFlow,
 * so emit runs once per emitted Resource on the collecting coroutine. Success either redraws
 * matched rows and opens the plan contact dialog, or marks matched companies as subscribed,
 * broadcasts each change on EventBus and shows the server message. In both Success cases checkbox
 * selection mode is then turned off; Error also turns it off, and Loading only logs. Every path
 * reads the fragment's companies list and casts rvSearchResults' adapter to
 * RecommendedCompanyAdapter.
 */
package com.elverel.app.ui.dashboard.search

import android.view.View
import com.elverel.app.data.model.AddCompany
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.ui.MainActivity
import app.ui.company3.RecommendedCompanyAdapter as CompanyAdapter
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus
import app.db.migration.AppUtils
import app.db.migration.Resource

class AddCompanyCoroutine(private val fragment: SearchResultsDetailFragment) {

    suspend fun invokeSuspend() {
        fragment.viewModel.addCompanyFlow.collect(AddCompanyResultCollector(fragment))
    }

    /**
     * Keeps a reference to the fragment rather than a copy of its list, so every emit sees the
     * current companies and adapter.
     */
    class AddCompanyResultCollector( private val fragment: SearchResultsDetailFragment) : FlowCollector<Resource<AddCompany>> {

        override suspend fun emit(data: Resource<AddCompany>) {
            when {
                data is Resource.Success -> {
                    // showPlanPopup == 3: only refresh the matching rows and show the plan popup
                    if (data.data?.response?.popUpResponse?.showPlanPopup == 3) {
                        // singleOrNull yields null when an id matches no company or more than one,
                        // so such ids redraw nothing; each id that does match redraws the row at
                        // data.data.position, which is the same row for every match.
                        for (comp in data.data!!.response.companyIds) {
                            val company =
                                fragment.companies.singleOrNull { it.companyId == comp }
                            if (company != null) {
                                var adapter =
                                    fragment.binding.rvSearchResults.adapter as CompanyAdapter
                                adapter.updateCompanyAt(fragment.companies, data.data!!.position)
                            }
                        }

                        (fragment.activity as MainActivity).showContactDialog(
                            fragment.requireContext(),
                            data.data?.response?.popUpResponse?.popupHeading.toString(),
                            data.data?.response?.popUpResponse?.contactUsEmail.toString(),
                            data.data?.response?.popUpResponse?.callToAction.toString(),
                            false,
                            data.data?.response?.popUpResponse?.popupText.toString()
                        )
                    } else {

                        data.data?.let {
                            fragment.logWithTag("removeIndustries :" + it.toString())
                             // Both !! need the fragment to still be attached to an activity; once
                             // it is detached, this throws instead of showing the message.
                             AppUtils.INSTANCE.showSnackbar(
                                 fragment.activity?.findViewById<View>(android.R.id.content)!!,
                                it.message, fragment.activity?.applicationContext!!)
                            // Each uniquely matched id marks its own row as subscribed,
                            // broadcasts the change, redraws that row and then posts
                            // the matched company.
                            for (comp in it.response.companyIds) {
                                val company =
                                    fragment.companies.singleOrNull { it.companyId == comp }
                                if (company != null) {
                                    // singleOrNull already proved exactly one match, so
                                    // indexOfFirst finds that same company's row.
                                    val index = fragment.companies.indexOfFirst { it.companyId == comp }
                                    fragment.companies[index].companySubscribed = true
                                    // The id and flag are sent as strings, so company 42 goes out
                                    // as ("42", "true", "Company").
                                    EventBus.getDefault().post(FollowUnFollowTrigger("${fragment.companies[index].companyId}","${fragment.companies[index].companySubscribed}","Company"))
                                    var adapter =
                                        fragment.binding.rvSearchResults.adapter as CompanyAdapter
                                    adapter.updateCompanyAt(fragment.companies, index)

                                    EventBus.getDefault().post(company)
                                }
                            }
                        }
                    }

                    // Runs after both Success branches, leaving checkbox selection mode whatever
                    // the popup outcome.
                    var adapter = fragment.binding.rvSearchResults.adapter as CompanyAdapter
                    adapter.showCheckboxes = false


                }
                data is Resource.Error -> {
                    // Guarded so that a missing or different adapter cannot stop the error from
                    // being logged.
                    try {
                        var adapter = fragment.binding.rvSearchResults.adapter as CompanyAdapter
                        adapter.showCheckboxes = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    fragment.logWithTag("removeCompanies Error :" + data.message)
                }
                data is Resource.Loading -> {
                    fragment.logWithTag("removeCompanies Loading")
                }
            }
        }
    }
}
