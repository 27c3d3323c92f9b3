/*
 * Applies a company-unfollow result to the search list and, once no followed companies remain,
 * resets onboarding and leaves the screen. On Success it shows the server message. When subscribed
 * is true, it also marks the company unsubscribed, refreshes its row and broadcasts the change
 * over EventBus. It then posts a refresh for the company screen. Loading and errors are only
 * logged.
 */
package com.elverel.app.ui.dashboard.search

import android.view.View
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import com.elverel.app.data.model.AddCompany
import com.elverel.app.data.model.FollowUnFollowTrigger
import com.elverel.app.data.model.RefreshApis
import com.elverel.app.util.Coroutines
import app.db.migration.AppUtils
import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

/**
 * position indexes fragment.searchResults, while the company index comes from the response's own
 * position field.
 */
internal class RemoveCompaniesCollector(private val fragment: SearchResultsFragment, private val position: Int, private val subscribed: Boolean) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        if (value is Resource.Success) {
            val addCompany = value.data as AddCompany?
            if (addCompany != null) {
                AppUtils.INSTANCE.showSnackbar(
                    fragment.activity?.findViewById<View>(android.R.id.content)!!,
                    addCompany.message.toString(),
                    fragment.activity?.applicationContext!!
                )
                // The body never reads companyId, so each listed id repeats the same update and
                // event on one company, and an empty id list skips them.
                for (companyId in addCompany.response.companyIds) {
                    val recommendedCompany = fragment.searchResults[position].companies[addCompany.position]
                    if (subscribed) {
                        recommendedCompany.companySubscribed = false
                        fragment.searchResultsAdapter.getCompanyAdapter().notifyItemChanged(addCompany.position)
                        EventBus.getDefault().post(
                            FollowUnFollowTrigger(
                                recommendedCompany.companyId.toString(),
                                recommendedCompany.companySubscribed.toString(),
                                "Company"
                            )
                        )
                    }
                }
                // Posted on every non-null Success, whether or not subscribed is true.
                EventBus.getDefault().post(RefreshApis("CompanyFragment"))
            }
            // Last followed company removed: reset onboarding and leave the search screen
            if ((value.data as AddCompany?)?.response?.subcribedCompaniesCount == 0) {
                // The user row is read and written on an IO coroutine, and navigation waits for
                // that update in a nested main-thread coroutine. getUsers must return at least one
                // user, or indexing throws.
                Coroutines.launchIo {
                    val user = fragment.viewModel.userDao.getUsers()[0]
                    user.skipOnBoarding = false
                    fragment.viewModel.userDao.update(user)
                    Coroutines.launchMain {
                        fragment.findNavController().navigate(R.id.action_global_customActivity, null, null, null)
                        fragment.activity?.finish()
                    }
                }
            }
        } else if (value is Resource.Loading) {
            fragment.logWithTag("removeCompanies Loading")
        } else if (value is Resource.Error) {
            fragment.logWithTag("removeCompanies Error :" + value.message)
        }
    }
}
