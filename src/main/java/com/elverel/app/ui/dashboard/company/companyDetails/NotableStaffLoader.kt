/*
 * Collects the view model's notable staff flow, stores each successful model in notableStaffModel
 * and resumes isSearched with whether the first response entry carries data. Success with null
 * data and Loading leave isSearched pending. Failure and Error resume it with false, and set a
 * placeholder model holding the message only when no model is stored yet. Every resume checks
 * isActive, so only the first decisive emission answers the caller, while later successes still
 * replace the stored model.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.CompanyNotableStaffModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume

suspend fun CompanyDashboardFragment.loadNotableStaff(isSearched: CancellableContinuation<Boolean>) {
    viewModel.notableStaffFlow.collect(object : FlowCollector<Resource<CompanyNotableStaffModel>> {
        override suspend fun emit(value: Resource<CompanyNotableStaffModel>) {
            when (value) {
                is Resource.Success -> {
                    value.data?.let { model ->
                        notableStaffModel = model
                        val response = model.response
                        // Only the first response entry's data decides the result. A null or empty
                        // response list resumes isSearched with false.
                        if (response.isNullOrEmpty().not()) {
                            // The non-null assertion relies on the check just above. Later entries
                            // are ignored: if entry 0 has empty data and entry 1 has items, the
                            // result is still false.
                            val data = model.response!![0].data
                            // True only when data is non-null and non-empty.
                            val status = data.isNullOrEmpty().not()
                            if (status) {
                                if (isSearched.isActive) isSearched.resume(true)
                            } else {
                                if (isSearched.isActive) isSearched.resume(false)
                            }
                        } else {
                            if (isSearched.isActive) isSearched.resume(false)
                        }
                    }
                }

                is Resource.Loading -> Log.e("getPersonDetails", "Loading")
                is Resource.Failure, is Resource.Error -> {
                    Log.e("getPersonDetails", "Error :${value.message}")
                    if (isSearched.isActive) {
                        // A model stored by an earlier Success is not overwritten. The placeholder
                        // has the error message, null response and false.
                        if (notableStaffModel == null) notableStaffModel = CompanyNotableStaffModel(value.message, null, false)
                        isSearched.resume(false)
                    }
                }
            }
        }
    })
}
