/*
 * Publishes spotlight intents from network responses on spotlightIntentsChannel and stores them
 * through spotlightDao; a failed HTTP call or a false status becomes Resource.Error.
 */
package com.elverel.app.ui.dashboard.feed

import app.db.migration.Resource
import com.elverel.app.data.model.SpotlightIntentResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SpotlightIntentsCollector(val viewModel: FeedViewModel) : FlowCollector<Response<SpotlightIntentResponse>> {

    override suspend fun emit(response: Response<SpotlightIntentResponse>) {
        if (response.isSuccessful) {

            // If the body is null, or its values are empty, no Resource of any kind reaches the
            // channel.
            response.body()?.let {
                if (response.body()?.status == true) {
                    // Only publish and store intents that carry values
                    if (it.response.values.isNotEmpty()) {
                        viewModel.apply {
                            // The send comes before the insert, so observers can receive the
                            // intents before they are stored.
                            spotlightIntentsChannel.send(Resource.Success(it.response))
                            spotlightDao.insertSpotLightIntent(it.response)
                        }
                    }
                } else {
                    viewModel.spotlightIntentsChannel.send(Resource.Error(response.message().toString()))
                }
            }
        } else {
            viewModel.spotlightIntentsChannel.send(Resource.Error(response.message()))
        }
    }
}
