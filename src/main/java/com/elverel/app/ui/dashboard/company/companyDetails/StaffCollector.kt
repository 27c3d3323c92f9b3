/*
 * Reduces each staff load state to a one-time answer for a waiting coroutine. The answer is true
 * when the response has a non-empty list under any of the types "buyerGroups", "executives" or
 * "followedStaff", and false otherwise or on failure. The staff model is written to the fragment
 * on every successful emission, even after the answer was given.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.CompanyStaffModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume

class StaffCollector(
    private val fragment: CompanyDashboardFragment,
    private val callback: CancellableContinuation<Boolean>
) : FlowCollector<Resource<CompanyStaffModel>> {
    override suspend fun emit(value: Resource<CompanyStaffModel>) {
        when(value) {
            is Resource.Success -> {
                value.data?.let { data ->
                    fragment.staffModel = data
                    var kp = false
                    var execMgmt = false
                    var staff = false
                    // Flags are only updated while the continuation is still waiting
                    data.response?.forEach {
                        // Types not listed here are ignored. If a type appears more than once, the
                        // last entry wins, so a non-empty entry followed by an empty one leaves
                        // that flag false.
                        when (it.type) {
                            "buyerGroups" -> if (callback.isActive) kp = it.data.isNullOrEmpty().not()
                            "executives" -> if (callback.isActive) execMgmt = it.data.isNullOrEmpty().not()
                            "followedStaff" -> if (callback.isActive) staff = it.data.isNullOrEmpty().not()
                        }
                    }

                    // A response with no list at all also leaves all three flags false and resumes
                    // false.
                    if (listOf(kp, execMgmt, staff).contains(true).not()) {
                        if (callback.isActive) callback.resume(false)
                    } else {
                        if (callback.isActive) callback.resume(true)
                    }
                }
            }
            is Resource.Loading -> Log.e("getPersonDetails", "Loading")
            is Resource.Failure, is Resource.Error -> {
                Log.e("getPersonDetails", "Error :${value.message}")
                if (callback.isActive) {
                    // The Staff tab needs a model, so a failed load leaves an empty one.
                    fragment.staffModel = fragment.staffModel ?: CompanyStaffModel(value.message, null, false)
                    callback.resume(false)
                }
            }
        }
    }
}
