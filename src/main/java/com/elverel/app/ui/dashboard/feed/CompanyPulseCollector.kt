/*
 * Maps each CompaniesPulse response onto companyPulseChannel as a Resource. The result is Success
 * only when the response is 2xx and the body's status is exactly true; a false or null status
 * gives Error.
 */
package com.elverel.app.ui.dashboard.feed

import com.elverel.app.data.model.CompaniesPulse
import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CompanyPulseCollector(private val model: FeedViewModel) : FlowCollector<Response<CompaniesPulse>> {
    override suspend fun emit(value: Response<CompaniesPulse>) {
        val response = value
        val viewModel = model
        if (response.isSuccessful) {
            val pulse = response.body()
            // A 2xx response with no body returns without sending, so the channel gets no update.
            if (pulse==null){return}
            if (pulse?.status == true) {
                viewModel.companyPulseChannel.send(Resource.Success<CompaniesPulse>(pulse))
            } else {
                // A body with no message reports the HTTP status text.
                val msg = response.body()?.message ?: response.message()
                viewModel.companyPulseChannel.send(Resource.Error<CompaniesPulse>(msg))
            }
        } else {
            // A non-2xx response reports only the HTTP status text, never a message from the body.
            viewModel.companyPulseChannel.send(Resource.Error<CompaniesPulse>(response.message()))
        }
    }
}
