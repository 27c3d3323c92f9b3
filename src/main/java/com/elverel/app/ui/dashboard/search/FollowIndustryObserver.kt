/*
 * Marks a followed industry as added in the search results once the follow request succeeds. For
 * each "Industries" section, the industry with the returned id is flagged and its row refreshed.
 * The server message is then shown. Loading, error and failure results are ignored.
 */
package com.elverel.app.ui.dashboard.search

import android.view.View
import app.db.migration.AppUtils
import app.db.migration.Resource
import com.elverel.app.data.model.AddIndustry
import kotlinx.coroutines.flow.FlowCollector

class FollowIndustryObserver(private val fragment: SearchResultsFragment) : FlowCollector<Resource<AddIndustry>> {
    override suspend fun emit(value: Resource<AddIndustry>) {
        when (value) {
            is Resource.Success -> {
                val data = value.data
                if (data != null) {
                    // index counts sections alongside forEach so that the matching section can be
                    // read by position.
                    var index = 0
                    fragment.searchResults.forEach {
                        if (it.type == "Industries") {
                            val industry = fragment.searchResults[index].industries
                                .firstOrNull { searchIndustry ->
                                    searchIndustry.id == data.response.industryId
                                }
                            val i = fragment.searchResults[index].industries.indexOf(industry)
                            // When no industry matches the id, industry is null and no flag is
                            // set.
                            industry?.added = true
                            fragment.searchResultsAdapter.getIndustryAdapter().notifyItemChanged(i)
                        }
                        ++index
                    }

                    // The message is shown whether or not any section held the industry.
                    AppUtils.INSTANCE.showSnackbar(
                        fragment.activity?.findViewById<View>(android.R.id.content)!!,
                        data.message,
                        fragment.activity?.applicationContext!!
                    )
                }
            }

            is Resource.Failure -> {}
            is Resource.Loading -> Unit
            is Resource.Error<*> -> Unit
        }
    }
}
