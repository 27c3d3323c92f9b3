/*
 * Turns each emitted load state of the executives-and-competitors data into a one-time Boolean
 * answer for a waiting coroutine. Success with data stores the model on the fragment and resumes
 * true when any of its three lists is non-empty. Failure or error stores a placeholder model and
 * resumes false.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.CompanyExecutivesCompetitorsModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume

class ExecutivesCompetitorsCollector(
    private val fragment: CompanyDashboardFragment,
    private val callback: CancellableContinuation<Boolean>
) : FlowCollector<Resource<CompanyExecutivesCompetitorsModel>> {

    override suspend fun emit(value: Resource<CompanyExecutivesCompetitorsModel>) {
        when(value) {
            is Resource.Success -> {
                value.data?.let { data ->
                    fragment.executivesCompetitorsModel = data
                    val companyCompetitors = data.response?.companyCompetitors
                    val companyExecutives = data.response?.companyExecutives
                    val companyCompetitorExecutives = data.response?.companyCompetitorExecutives
                    // The branches are checked in order, but each of them resumes true, so having
                    // no executives and two competitors still gives true. Every resume is guarded
                    // by isActive, because a continuation can be resumed only once and later
                    // emissions must not throw.
                    when {
                        !companyExecutives.isNullOrEmpty() -> if (callback.isActive)callback.resume(true)
                        !companyCompetitors.isNullOrEmpty() -> if (callback.isActive)callback.resume(true)
                        !companyCompetitorExecutives.isNullOrEmpty() -> if (callback.isActive)callback.resume(true)
                        else -> if (callback.isActive)callback.resume(false)
                    }
                }
            }
            is Resource.Loading -> Log.e("getPersonDetails", "Loading")
            is Resource.Failure, is Resource.Error -> {
                Log.e("getPersonDetails", "Error :${value.message}")
                // A failure that arrives after the answer was given keeps the model stored on
                // success.
                if (callback.isActive) {
                    // The Highlights tab needs a model, so a failed load leaves an empty one.
                    fragment.executivesCompetitorsModel = CompanyExecutivesCompetitorsModel(value.message, null, false)
                    callback.resume(false)
                }
            }
        }
    }
}
