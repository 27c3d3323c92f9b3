/*
 * Forwards every locally loaded spotlight list to spotlightDataChannel as Resource.Success; unlike
 * the network collector, it publishes empty lists too.
 */
package com.elverel.app.ui.dashboard.feed

import app.db.migration.Resource
import com.elverel.app.data.model.SpotlightResponse
import kotlinx.coroutines.flow.FlowCollector

class SpotLightLocalCollector(val viewModel: FeedViewModel) : FlowCollector<List<SpotlightResponse>> {

    override suspend fun emit(spotlightDataList: List<SpotlightResponse>) {
        viewModel.spotlightDataChannel.send(Resource.Success(spotlightDataList))
    }
}
