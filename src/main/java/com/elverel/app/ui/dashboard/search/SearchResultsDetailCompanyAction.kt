/*
 * Handles follow and unfollow taps on a company row in the search results. The `value` string
 * picks the branch, the row's `isFollowing` flag flips at once, and a map keyed by company ID is
 * logged and passed to the fragment's view model. A coroutine limited to the resumed state then
 * collects the result. The fragment's `companies` list is read and changed directly.
 */
package com.elverel.app.ui.dashboard.search

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SearchResultsDetailCompanyAction(
    private val fragment: SearchResultsDetailFragment
) : (Int, String, String) -> Unit {

    override fun invoke(position: Int, action: String, value: String) {
        // Any other `value` does nothing, and `equals` compares case-sensitively.
        if(value.equals("FollowCompany")){
            // Only an empty list is guarded; `position` must still be a valid index.
            if (fragment.companies.isNotEmpty()) {
                fragment.companies[position].isFollowing = true
                val companyId = fragment.companies[position].companyId.toString()
                val name = fragment.companies[position].companyName.toString()
                val added = fragment.companies[position].companySubscribed == true
                val addCompanyParam: HashMap<String, String> =
                    hashMapOf("companyId" to companyId)
                // A null `companySubscribed` counts as false. A subscribed row gives {companyId,
                // companyAdded=name}, and an unsubscribed one gives {companyId,
                // companyRemoved=name}.
                addCompanyParam[if (added) "companyAdded" else "companyRemoved"] = name
                fragment.logWithTag("companiesApi :$addCompanyParam")
                fragment.viewModel.addCompany(addCompanyParam, added, position)
                // Collection is suspended whenever the fragment drops below resumed.
                fragment.lifecycleScope.launchWhenResumed {
                    AddCompanyCoroutine(fragment).invokeSuspend()
                }
            }
        } else if(value.equals("UnFollowCompany")){
            if (fragment.companies.isNotEmpty()) {
                fragment.companies[position].isFollowing = false

                val companyId =
                    fragment.companies[position].companyId.toString()
                val name =
                    fragment.companies[position].companyName.toString()
                val removed =
                    fragment.companies[position].companySubscribed == true
                val removeCompanyParam: HashMap<String, String> =
                    hashMapOf("companyId" to companyId, "companyRemoved" to name)
                fragment.logWithTag("removeCompaniesApi :$removeCompanyParam")
                // The request runs in its own coroutine, while collecting its result waits for the
                // resumed state; `removed` is the subscription flag read before the call.
                fragment.lifecycleScope.launch { fragment.viewModel.removeCompany(removeCompanyParam, position) }
                fragment.lifecycleScope.launchWhenResumed {
                    fragment.collectRemoveCompany(removed)
                }
            }
        }
    }
}
