/*
 * Applies industry-removal results to the search list by clearing the added flag on each matching
 * industry and refreshing that row. collectRemoveIndustries suspends in collect and hands every
 * emission to RemoveIndustriesObserver, which reads and changes the fragment's searchResults and
 * adapter directly. On success it walks every section typed "Industries" and then shows the server
 * message in a snackbar. Loading and error states are only logged.
 */
package com.elverel.app.ui.dashboard.search

import android.view.View
import com.elverel.app.data.model.RemoveIndustries
import app.db.migration.AppUtils
import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SearchResultsFragment.collectRemoveIndustries(
) {
    viewModel.removeIndustryFlow.collect(RemoveIndustriesObserver(this))
}


internal class RemoveIndustriesObserver(private val fragment: SearchResultsFragment) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        if (value is Resource.Success) {
            // A Success carrying null data skips both the list update and the snackbar.
            val removeIndustries = value.data as RemoveIndustries?
            if (removeIndustries != null) {
                fragment.searchResults.forEachIndexed { index, searchResultsData ->
                    if (searchResultsData.type == "Industries") {
                        removeIndustries.response.industryIds?.forEach { removedId ->
                            val industry = fragment.searchResults[index].industries.firstOrNull {
                                // Every returned id is matched against each section.
                                it.id == removedId
                            }
                            val industryIndex = fragment.searchResults[index].industries.indexOf(industry)
                            industry?.added = false
                            fragment.searchResultsAdapter.getIndustryAdapter().notifyItemChanged(industryIndex)
                        }
                    }
                }
                // Needs the fragment attached to an activity, or the non-null assertions throw.
                AppUtils.INSTANCE.showSnackbar(
                    fragment.activity?.findViewById<View>(android.R.id.content)!!,
                    removeIndustries.message,
                    fragment.activity?.applicationContext!!
                )
            }
        } else if (value is Resource.Loading) {
            fragment.logWithTag("removeIndustries Loading")
        } else if (value is Resource.Error) {
            fragment.logWithTag("removeIndustries Error :" + value.message)
        }
    }
}
