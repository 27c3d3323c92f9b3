/*
 * Turns the first decisive emission of a SWOT analysis flow into a Boolean for a suspended caller.
 * On success with data, it stores the analysis on the dashboard fragment and resumes with true
 * only when the swotAnalysis list is non-empty. Failures and errors resume with false, and loading
 * only logs.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import android.util.Log
import com.elverel.app.data.model.SWOTAnalysisApi
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import app.db.migration.Resource
import kotlin.coroutines.resume

class SwotAnalysisCollector<T>(private val fragment: CompanyDashboardFragment, private val continuation: CancellableContinuation<Boolean>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Resource<*>
        when (value) {
            is Resource.Success<*> -> {
                val swotAnalysisApi = value.data as SWOTAnalysisApi?
                if (swotAnalysisApi != null) {
                    fragment.swotAnalysisApi = swotAnalysisApi
                    if (swotAnalysisApi.response?.swotAnalysis?.isNotEmpty() == true) {
                        // The isActive check stops a second emission from resuming again, which
                        // would throw.
                        if (continuation.isActive) continuation.resume(true)
                    } else {
                        if (continuation.isActive) continuation.resume(false)
                    }
                }
            }
            is Resource.Loading<*> -> {
                Log.e("getPersonDetails", "Loading")
            }
            is Resource.Failure<*> -> {
                if (continuation.isActive) continuation.resume(false)
            }
            is Resource.Error<*> -> {
                Log.e("getPersonDetails", "Error :${value.message}")
                if (continuation.isActive) continuation.resume(false)
            }
        }
    }
}
