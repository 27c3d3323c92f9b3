package com.elverel.app.ui.dashboard.feed

import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector

class SpotLightPulseLocalCollector(val viewModel: FeedViewModel) : FlowCollector<List<SpotlightPulseResponse>> {

    /**
     * Every emitted list, empty or not, is forwarded as Success on spotlightPulseChannel.
     */
    override suspend fun emit(spotlightDataList: List<SpotlightPulseResponse>) {
        viewModel.spotlightPulseChannel.send(Resource.Success(spotlightDataList))
    }
}
