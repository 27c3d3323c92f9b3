/*
 * Publishes spotlight data from network responses on spotlightDataChannel and stores it through
 * spotlightDao; a failed HTTP call or a false status becomes Resource.Error.
 */
package com.elverel.app.ui.dashboard.feed

import app.db.migration.Resource
import com.elverel.app.data.model.SpotlightData
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SpotlightDataCollector(val viewModel: FeedViewModel) : FlowCollector<Response<SpotlightData>> {

    override suspend fun emit(response: Response<SpotlightData>) {
        if (response.isSuccessful) {

            // A null body sends nothing.
            response.body()?.let {
                // An HTTP 200 whose status is not true still yields an Error that carries the HTTP
                // message.
                if (response.body()?.status == true) {
                    // Only publish and store non-empty results
                    if (it.response.isNotEmpty()) {
                        viewModel.apply {
                            // The channel gets the data before the insert, the reverse of the news
                            // collector, so observers may receive it before it is stored.
                            spotlightDataChannel.send(Resource.Success(it.response))
                            spotlightDao.insertSpotlightData(it.response)
                        }
                    }
                } else {
                    viewModel.spotlightDataChannel.send(Resource.Error(response.message().toString()))
                }
            }
        } else {
            viewModel.spotlightDataChannel.send(Resource.Error(response.message()))
        }
    }
}
