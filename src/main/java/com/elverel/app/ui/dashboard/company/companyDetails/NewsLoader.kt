/*
 * Collects the view model's news flow, copies each successful news list into the fragment's
 * articles and resumes isSearched with true when that list has entries, false when it is empty.
 * Success with null data or null companyNews, Loading and Failure leave isSearched pending; Error
 * resumes it with false. Resumes check isActive, so the first decisive emission wins while later
 * successes still refresh articles.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import android.util.Log
import app.db.migration.Resource
import com.google.gson.Gson
import com.elverel.app.data.model.CompanyNewsModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume

suspend fun CompanyDashboardFragment.loadNews(isSearched: CancellableContinuation<Boolean>) {
    viewModel.newsFlow.collect(object : FlowCollector<Resource<CompanyNewsModel>> {
        override suspend fun emit(value: Resource<CompanyNewsModel>) {
            when (value) {
                is Resource.Success -> {
                    value.data?.let { model ->
                        Log.wtf("PeopleDashbOard", "getNewsData :" + Gson().toJson(model))
                        model.response?.companyNews?.let { news ->
                            articles.clear()
                            articles.addAll(news)
                            // The list is still copied when empty, so an empty result also empties
                            // articles.
                            if (news.isEmpty()) {
                                Log.wtf("PeopleDashbOard", "getNewsData :isEmpty---->")
                                if (isSearched.isActive) isSearched.resume(false)
                            } else {
                                Log.wtf("PeopleDashbOard", "getNewsData :Added---->")
                                if (isSearched.isActive) isSearched.resume(true)
                            }
                        }
                    }
                }

                is Resource.Loading -> Log.wtf("PeopleDashbOard", "getNewsData :Loading")
                is Resource.Failure -> {}
                is Resource.Error -> {
                    // articles is left untouched here, so items from an earlier success remain
                    // after an error.
                    if (isSearched.isActive) isSearched.resume(false)
                    Log.e("PeopleDashbOard", "getNewsData Error :${value.message}")

                }
            }
        }
    })
}
