/*
 * Marks an industry as followed once the view model reports success, redraws only that row of the
 * industry list and shows the server message in a snackbar. Error and Loading emissions are
 * ignored.
 */
package com.elverel.app.ui.dashboard.search

import android.view.View
import com.elverel.app.data.model.AddIndustry
import com.elverel.app.data.model.Industry
import app.industry.IndustryAdapter
import kotlinx.coroutines.flow.FlowCollector
import app.db.migration.AppUtils
import app.db.migration.Resource

class FollowIndustryCoroutine(private val fragment: SearchResultsDetailFragment) {

    suspend fun invokeSuspend() {
        fragment.viewModel.addIndustryFlow.collect(FollowIndustryCollector(fragment))
    }

    class FollowIndustryCollector(private val fragment: SearchResultsDetailFragment) : FlowCollector<Resource<AddIndustry>> {

        override suspend fun emit(data: Resource<AddIndustry>) {
            if (data is Resource.Success) {
                data.data?.let {
                    // Matches the response's industryId against the fragment's industries, then
                    // uses that object's position to redraw just its row.
                    var industry: Industry? = this.fragment.industries.find { it.id == data.data!!.response.industryId }
                    val index = this.fragment.industries.indexOf(industry)
                    industry?.added = true
                    // The company collectors cast this same view's adapter to a company adapter,
                    // so this cast succeeds only while the attached adapter is an IndustryAdapter.
                    val adapter = this.fragment.binding.rvSearchResults.adapter as IndustryAdapter
                    adapter.notifyItemChanged(index)

                    AppUtils.INSTANCE.showSnackbar(this.fragment.activity?.findViewById<View>(android.R.id.content)!!, it.message, this.fragment.activity?.applicationContext!!)
                }
            }
        }

    }
}
