/*
 * Collects company-removal results and, on success, shows the server message and updates the
 * fragment's companies and adapter. For each returned id found in the list, and only when
 * unFollowSnackBar is true, the company at the response's position is marked unsubscribed,
 * announced with a trigger, redrawn and posted. A refresh for "CompanyFragment" follows either
 * way. If the response reports zero subscribed companies, the first stored user's skipOnBoarding
 * is cleared on an IO coroutine. The app then navigates to the global custom activity on the main
 * thread and finishes this activity.
 */
package com.elverel.app.ui.dashboard.search

import android.view.View
import androidx.navigation.fragment.findNavController
import app.db.migration.AppUtils
import app.db.migration.Resource
import org.greenrobot.eventbus.EventBus
import com.elverel.app.R
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.data.model.RefreshApis
import com.elverel.app.util.Coroutines
import app.ui.company3.RecommendedCompanyAdapter
import kotlinx.coroutines.flow.collect

internal suspend fun SearchResultsDetailFragment.collectRemoveCompany(unFollowSnackBar: Boolean) {
    viewModel.removeCompanyFlow.collect {
        when (it) {
            is Resource.Success -> {
                it.data?.let { item ->
                    AppUtils.INSTANCE.showSnackbar(
                        activity?.findViewById<View>(android.R.id.content)!!,
                        item.message,
                        activity?.applicationContext!!
                    )
                    item.response.companyIds.forEach { companyId ->
                        val addedCompany =
                            companies.singleOrNull { it1 -> it1.companyId == companyId }
                        addedCompany?.let {
                            // With unFollowSnackBar false, the loop only looks ids up and changes
                            // nothing.
                            if (unFollowSnackBar) {
                                // The row changed is item.position from the response, not the
                                // index of the matching company, so both must refer to the same
                                // entry.
                                companies[item.position].companySubscribed = false
                                EventBus.getDefault().post(
                                    FollowUnFollowTrigger(
                                        companies[item.position].companyId.toString(),
                                        companies[item.position].companySubscribed.toString(),
                                        "Company"
                                    )
                                )
                                val recommendedCompanyAdapter =
                                    binding.rvSearchResults.adapter as RecommendedCompanyAdapter
                                recommendedCompanyAdapter.updateCompanyAt(
                                    companies, item.position
                                )
                                EventBus.getDefault().post(addedCompany)
                            }
                        }
                    }
                    // This refresh is posted once per success, even when no id matched.
                    EventBus.getDefault().post(RefreshApis("CompanyFragment"))
                }

                // No followed companies left: reset onboarding and leave this screen
                if (it.data?.response?.subcribedCompaniesCount == 0) {
                    Coroutines.launchIo {
                        // get(0) requires at least one stored user; an empty table throws inside
                        // the IO coroutine.
                        val user = viewModel.userDao.getUsers().get(0)
                        user.skipOnBoarding = false
                        viewModel.userDao.update(user)
                        // Navigation and finish run on the main thread, and only after the user
                        // update has been written.
                        Coroutines.launchMain {
                            findNavController().navigate(
                                R.id.action_global_customActivity,
                                null, null, null
                            )
                            activity?.finish()
                        }

                    }
                }

            }
            is Resource.Failure -> {}
            is Resource.Loading -> logWithTag("removeCompanies Loading")
            is Resource.Error -> logWithTag("removeCompanies Error :" + it.message)

        }
    }
}
