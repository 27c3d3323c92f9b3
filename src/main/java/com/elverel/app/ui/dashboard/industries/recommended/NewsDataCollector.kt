/*
 * Applies paged recommended-industry results to the fragment's shared list and views. Loading
 * shows the central progress image, but only when the fragment is on page 1. Both error and
 * success stop the swipe-refresh spinner and hide the footer spinner. On success, page 1 replaces
 * the list while any other page appends to it. The adapter then gets the full list, and the
 * empty-state view is toggled.
 */
package com.elverel.app.ui.dashboard.industries.recommended

import android.util.Log
import android.view.View
import app.db.migration.AppUtils
import app.db.migration.Resource
import com.elverel.app.data.model.IndustryModel
import kotlinx.coroutines.flow.FlowCollector

class NewsDataCollector(private val fragment: RecommendedFragment) :
    FlowCollector<Resource<IndustryModel>>{
    override suspend fun emit(value: Resource<IndustryModel>) {
        when(value){
            is Resource.Error -> {
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                fragment.binding.pbFooter.visibility = View.GONE
                AppUtils.hide(fragment.binding.progressBar.imageView1)
                Log.e("getNewsData", "Error :${value.message}")
            }
            is Resource.Loading -> {
                RecommendedFragment.dummyInt
                // currentPage is read from the fragment when the value is emitted, not when the
                // request was made.
                if(fragment.currentPage == 1) {
                    AppUtils.show(fragment.binding.progressBar.imageView1)
                }
                Log.e("getNewsData", "Loading")
            }
            is Resource.Success -> {
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                fragment.binding.pbFooter.visibility = View.GONE
                value.data?.let {
                    it.response?.recommendedIndustries?.let { it1 ->
                        if (it1.isNotEmpty()) {
                            // For example, page 1 with 10 items gives 10 items, and page 2 with 10
                            // more gives 20.
                            if (fragment.currentPage == 1) {
                                fragment.industries.clear()
                            }
                            fragment.industries.addAll(it1)
                            fragment.industryAdapter.setIndustries(fragment.industries)
                        }
                    }
                }
                // The empty state depends on the merged list, so it is still set when the response
                // carried no items.
                if (fragment.industries.isNotEmpty()) AppUtils.hide(fragment.binding.noResults)
                else AppUtils.show(fragment.binding.noResults)
                AppUtils.hide(fragment.binding.progressBar.imageView1)
            }
            else -> Unit
        }
    }

}
