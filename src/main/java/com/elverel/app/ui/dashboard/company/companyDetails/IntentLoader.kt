/*
 * Collects the view model's intent flow, stores results in the fragment's intentModel and reports
 * through isSearched whether intent data was found. Every resume is guarded by isActive, so only
 * the first decisive emission answers the caller. Later Success emissions still replace
 * intentModel, but later failures change nothing.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.CompanyIntentModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume

/**
 * Resumes isSearched with whether companyIntent is non-empty. A Success with null data or Loading
 * leaves it pending; Failure or Error resumes it with false.
 */
suspend fun CompanyDashboardFragment.loadIntent(isSearched: CancellableContinuation<Boolean>) {
    viewModel.intentFlow.collect(object : FlowCollector<Resource<CompanyIntentModel>> {
        override suspend fun emit(value: Resource<CompanyIntentModel>) {
            when (value) {
                is Resource.Success -> {
                    value.data?.let { model ->
                        intentModel = model
                        val companyIntent = model.response?.companyIntent
                        // True only when companyIntent is non-null and has entries, so a null
                        // response counts as empty and resumes false.
                        val status = companyIntent.isNullOrEmpty().not()
                        if (status) {
                            if (isSearched.isActive) isSearched.resume(true)
                        } else {
                            if (isSearched.isActive) isSearched.resume(false)
                        }
                    }
                }

                is Resource.Loading -> Log.e("getPersonDetails", "Loading")
                is Resource.Failure, is Resource.Error -> {
                    Log.e("getPersonDetails", "Error :${value.message}")
                    // The guard also keeps the placeholder from being written after the caller has
                    // already been answered.
                    if (isSearched.isActive) {
                        // An earlier successful model is kept. Otherwise the placeholder carries
                        // the error message with null data and false.
                        if (intentModel == null) intentModel = CompanyIntentModel(value.message, null, false)
                        isSearched.resume(false)
                    }
                }
            }
        }
    })
}
