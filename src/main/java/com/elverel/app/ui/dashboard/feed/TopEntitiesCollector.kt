/*
 * Reports a top-entities response on the view model's channel and, on success, writes its
 * companies and executives through the DAO before sending the response. An HTTP failure, or a
 * status that is not true, sends an error; a null body or null response sends nothing.
 */
package com.elverel.app.ui.dashboard.feed

import android.util.Log
import app.db.migration.Resource
import com.google.gson.Gson
import com.elverel.app.data.model.SpotlightTopEntities
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class TopEntitiesCollector(
    private val viewModel: FeedViewModel
) : FlowCollector<Response<SpotlightTopEntities>> {
    override suspend fun emit(value: Response<SpotlightTopEntities>) {
        if (!value.isSuccessful) {
            viewModel.topEntitiesChannel.send(Resource.Error(value.message()))
            return
        }

        val body = value.body() ?: return
        Log.e("getTopEntities", "getTopEntities :" + Gson().toJson(body))

        if (body.status != true) {
            // Prefers the body's own message, falling back to the HTTP status message when that is
            // null.
            viewModel.topEntitiesChannel.send(body.message?.let {
                Resource.Error(it)
            } ?: Resource.Error(value.message()))
            return
        }

        body.response?.let { response ->
            viewModel.spotlightDao.insertSpotLightCompanies(response.companies)
            viewModel.spotlightDao.replaceExecutives(response.executives)
            viewModel.topEntitiesChannel.send(Resource.Success(response))
        } ?: return
    }
}
