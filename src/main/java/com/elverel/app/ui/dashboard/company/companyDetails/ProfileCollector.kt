/*
 * Collects profile load states for the company dashboard, storing the profile model and a
 * completeness flag on the fragment. It answers a waiting coroutine once, based on the company's
 * financial status.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.CompanyProfileModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume

/**
 * Resumes true only when the financial status is exactly "Public". Loading just logs; Failure or
 * Error leaves an empty model and resumes false.
 */
class ProfileCollector(
    private val fragment: CompanyDashboardFragment,
    private val callback: CancellableContinuation<Boolean>
) : FlowCollector<Resource<CompanyProfileModel>> {
    override suspend fun emit(value: Resource<CompanyProfileModel>) {
        when (value) {
            is Resource.Success -> {
                // Success with null data neither stores a model nor resumes, so the caller keeps
                // waiting for a later emission.
                value.data?.let { data ->
                    fragment.companyProfileModel = data
                    // The flag is true when at least one of the four checks holds. A non-empty
                    // description alone makes it true, and only when all four are absent or empty
                    // is it false.
                    fragment.profileIncomplete = listOf(
                        !data.response?.description.isNullOrEmpty(),
                        !data.response?.companyFounded.isNullOrEmpty(),
                        data.response?.companyCeo?.personId != null,
                        data.response?.ranking.isNullOrEmpty().not()
                    ).contains(true)

                    // The status is compared as an exact string, so both "public" and a null
                    // status resume false.
                    when (data.response?.companyFinancialInfo?.status) {
                        "Public" -> if (callback.isActive) callback.resume(true)
                        else -> if (callback.isActive) callback.resume(false)
                    }
                }
            }

            is Resource.Loading -> Log.e("getPersonDetails", "Loading")
            is Resource.Failure, is Resource.Error -> {
                Log.e("getPersonDetails", "Error :${value.message}")
                if (callback.isActive) {
                    // The dashboard reads the profile model, so a failed load leaves an empty one.
                    fragment.companyProfileModel = CompanyProfileModel(value.message, null, false)
                    callback.resume(false)
                }
            }
        }
    }
}
