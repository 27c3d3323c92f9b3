/*
 * Logs each locally loaded spotlight intent at error level, then forwards it unchanged to
 * spotlightIntentsChannel as Resource.Success.
 */
package com.elverel.app.ui.dashboard.feed

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.SpotLightIntent
import kotlinx.coroutines.flow.FlowCollector

    class SpotLightIntentLocalCollector(val viewModel: FeedViewModel) : FlowCollector<SpotLightIntent> {
        override suspend fun emit(spotlightIntentData: SpotLightIntent) {
            // The message includes the object's toString output, so its contents reach the log.
            Log.e("getSpotlightData", "getSpotlightIntentData Locally:${spotlightIntentData}")
            viewModel.spotlightIntentsChannel.send(Resource.Success(spotlightIntentData))
        }
    }
