/*
 * Turns each resource from the video flow into a yes/no answer for a suspended caller. A Success
 * with a non-empty company video list resumes with true, while an empty list or an Error resumes
 * with false, and Loading only logs. Each isActive check lets later emissions pass without
 * resuming the continuation a second time, which would throw.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import android.util.Log
import com.elverel.app.data.model.VideoModel
import app.db.migration.Resource
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the continuation to resume and the fragment, whose log tag the success log uses.
 */
class VideoDataCollector(
    private val continuation: CancellableContinuation<Boolean>,
    private val fragment: CompanyDashboardFragment,
) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
                if (value is Resource.Success) {
                        val videoModel = value.data as VideoModel?
                        if (videoModel != null) {
                                // If the model, its response or its video list is null, nothing is
                                // resumed, so the caller keeps waiting for a later emission.
                                videoModel.response?.companyVideo?.let { companyVideo ->
                                        Log.e(fragment.logTag, "getSocialData Success :$companyVideo")
                                        // Resumes with true when the company has videos, false otherwise.
                                        if (companyVideo.isNotEmpty()) {
                                                Log.wtf("PeopleDashbOard", "getSocialData :isEmpty--->")
                                                if (continuation.isActive) {
                                                        continuation.resume(true)
                                                }
                                        } else {
                                                Log.wtf("PeopleDashbOard", "getSocialData :Added--->")
                                                if (continuation.isActive) {
                                                        continuation.resume(false)
                                                }
                                        }
                                }
                        }
                } else if (value is Resource.Loading) {
                        Log.wtf("PeopleDashbOard", "getSocialData :Loading")
                } else if (value is Resource.Error) {
                        // An Error resumes with false. Any other resource type, such as Failure,
                        // matches no branch and is ignored.
                        if (continuation.isActive) {
                                continuation.resume(false)
                        }
                        Log.wtf("PeopleDashbOard", "getSocialData :Error")
                }
        }
}
