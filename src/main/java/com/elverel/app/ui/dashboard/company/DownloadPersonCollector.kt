/*
 * Maps each profile-download HTTP response onto the view model's downloadProfileChannel as a
 * Resource. It sends Success when the body reports a true status, and Error with the HTTP reason
 * phrase for a false status or a non-2xx reply.
 */
package com.elverel.app.ui.dashboard.company

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.DownloadProfileResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class DownloadPersonCollector(private val model: CompanyViewModel) : FlowCollector<Response<DownloadProfileResponse>> {
    override suspend fun emit(value: Response<DownloadProfileResponse>) {
        if (value.isSuccessful()) {
            val data = value.body()
            // A successful response without a body is ignored
            if (data != null) {
                Log.e("downloadPerson", "Success :$data")
                if (data.status) {
                    model.downloadProfileChannel.send(Resource.Success(data))
                } else {
                    // The reply succeeded, yet Error carries the HTTP message, because no text
                    // from the body is read here.
                    model.downloadProfileChannel.send(Resource.Error(value.message()))
                }
            }
        } else {
            Log.e("downloadPerson", "ERROR :" + value.message())
            model.downloadProfileChannel.send(Resource.Error(value.message()))
        }
    }
}
