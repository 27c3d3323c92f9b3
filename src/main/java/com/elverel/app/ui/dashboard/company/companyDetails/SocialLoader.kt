/*
 * Collects the view model's social flow and resumes isSearched with true when the successful
 * companySocial list has entries, false when it is empty. No model is stored on the fragment; the
 * list is only logged. Success with null data or null companySocial, Loading and Failure leave
 * isSearched pending, while Error resumes it with false. Each resume checks isActive, so later
 * emissions cannot resume it a second time.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.CompanySocialModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume

suspend fun CompanyDashboardFragment.loadSocial(isSearched: CancellableContinuation<Boolean>) {
    viewModel.socialFlow.collect(object : FlowCollector<Resource<CompanySocialModel>> {
        override suspend fun emit(value: Resource<CompanySocialModel>) {
            when (value) {
                is Resource.Success -> {
                    value.data?.let { model ->
                        model.response?.companySocial?.let { socials ->
                            Log.e(logTag, "getSocialData Success :" + socials)
                            // Only emptiness decides the result: a list with two entries resumes
                            // true, and an empty list resumes false.
                            if (socials.isNotEmpty()) {
                                Log.wtf("PeopleDashbOard", "getSocialData :isEmpty--->")
                                if (isSearched.isActive) isSearched.resume(true)
                            } else {
                                Log.wtf("PeopleDashbOard", "getSocialData :Added--->")
                                if (isSearched.isActive) isSearched.resume(false)
                            }
                        }
                    }
                }

                is Resource.Loading -> Log.wtf("PeopleDashbOard", "getSocialData :Loading")
                is Resource.Failure -> {}
                is Resource.Error -> {
                    // Resumes before logging, so the caller is answered even if logging is slow.
                    if (isSearched.isActive) isSearched.resume(false)
                    Log.wtf("PeopleDashbOard", "getSocialData :Error")
                }
            }
        }
    })
}
