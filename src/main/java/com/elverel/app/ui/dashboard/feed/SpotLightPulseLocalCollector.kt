/*
 * Forwards every emitted pulse list, empty or not, to the view model's spotlightPulseChannel
 * wrapped in Resource.Success.
 */
package com.elverel.app.ui.dashboard.feed

import app.db.migration.Resource
import com.elverel.app.data.model.Pulse
import kotlinx.coroutines.flow.FlowCollector

class SpotLightPulseLocalCollector(val viewModel: FeedViewModel) : FlowCollector<List<Pulse>> {

    override suspend fun emit(spotlightDataList: List<Pulse>) {
        viewModel.spotlightPulseChannel.send(Resource.Success(spotlightDataList))
    }
}
