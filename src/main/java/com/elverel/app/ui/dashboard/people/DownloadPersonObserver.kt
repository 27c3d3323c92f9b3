/*
 * Maps download-profile responses onto the view model's downloadProfileChannel, treating only a
 * 2xx reply whose body status is true as Success, and logs the body or the failure reason.
 */
package com.elverel.app.ui.dashboard.people

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.DownloadProfileResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class DownloadPersonObserver(private val viewModel: PeopleViewModel) :
    FlowCollector<Response<DownloadProfileResponse>> {
    override suspend fun emit(value: Response<DownloadProfileResponse>) {
        if (value.isSuccessful) {
            // A null body on a 2xx reply sends nothing, so a channel consumer waiting for this
            // result gets no value.
            value.body()?.let {
                Log.e("downloadPerson", "Success :$it")
                if (it.status) {
                    viewModel.downloadProfileChannel.send(Resource.Success(it))

                } else {
                    viewModel.downloadProfileChannel.send(Resource.Error(value.message().toString()))
                }
            }
        } else {
            Log.e("downloadPerson", "ERROR :" + value.message())
            viewModel.downloadProfileChannel.send(Resource.Error(value.message()))
        }
    }
}
