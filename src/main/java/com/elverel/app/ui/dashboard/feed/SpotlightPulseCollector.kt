/*
 * Reports a pulse response on the view model's pulse channel and, when it carries pulses, stores
 * them through its DAO. A null body or an empty pulse list sends nothing.
 */
package com.elverel.app.ui.dashboard.feed

import app.db.migration.Resource
import com.elverel.app.data.model.SpotlightPulseResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SpotlightPulseCollector(
    private val viewModel: FeedViewModel
) : FlowCollector<Response<SpotlightPulseResponse>> {

    override suspend fun emit(value: Response<SpotlightPulseResponse>) {
        if (!value.isSuccessful) {
            viewModel.spotlightPulseChannel.send(Resource.Error(value.message()))
            return
        }

        val body = value.body() ?: return

        if (!body.status) {
            viewModel.spotlightPulseChannel.send(Resource.Error(value.message().toString()))
            return
        }

        if (body.response.pulse.isEmpty()) return

        val spotlightFromNetwork = body.response.pulse
        viewModel.spotlightPulseChannel.send(Resource.Success(spotlightFromNetwork))
        // Stored only after the send, which may suspend until the channel accepts the value.
        viewModel.spotlightDao.replacePulses(spotlightFromNetwork)
    }
}
