/*
 * Collects industry-removal results for a search results fragment. On success, each returned id
 * found in the fragment's industries has its added flag cleared and its row redrawn in the
 * IndustryAdapter. The server message is then shown. Loading and error are only logged.
 */
package com.elverel.app.ui.dashboard.search

import android.view.View
import app.db.migration.AppUtils
import app.db.migration.Resource
import app.industry.IndustryAdapter
import com.elverel.app.data.model.RemoveIndustries
import kotlinx.coroutines.flow.FlowCollector

class RemoveIndustriesCollector(private val fragment: SearchResultsDetailFragment) :
    FlowCollector<Resource<RemoveIndustries>> {
    override suspend fun emit(value: Resource<RemoveIndustries>) {
        when (value) {
            is Resource.Success -> {
                value.data?.let {
                    // A null industryIds list skips the loop, but the snackbar is still shown.
                    it.response.industryIds?.forEach { id ->
                        val industry = fragment.industries.find { ito -> ito.id == id }
                        // An id with no matching industry leaves this null, so no flag changes.
                        industry?.added = false
                        (fragment.binding.rvSearchResults.adapter as IndustryAdapter).notifyItemChanged(fragment.industries.indexOf(industry))
                    }

                    // The !! calls throw if the fragment is detached when the result arrives.
                    AppUtils.INSTANCE.showSnackbar(
                        fragment.activity?.findViewById<View>(android.R.id.content)!!,
                        it.message,
                        fragment.activity
                            ?.applicationContext!!
                    )
                }
            }
            is Resource.Failure -> {}
            is Resource.Loading -> {
                fragment.logWithTag("removeIndustries Loading")
            }
            is Resource.Error -> {
                fragment.logWithTag("removeIndustries Error :${value.message}")

            }
        }
    }
}
