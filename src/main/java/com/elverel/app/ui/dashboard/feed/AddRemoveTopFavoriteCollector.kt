/*
 * Maps each FavoriteResponse result onto topFavoriteChannel as a Resource. The result is Success
 * only when the response is 2xx and the body's status is exactly true; a false or null status
 * gives Error.
 */
package com.elverel.app.ui.dashboard.feed

import com.elverel.app.data.model.FavoriteResponse
import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class AddRemoveTopFavoriteCollector(private val model: FeedViewModel) : FlowCollector<Response<FavoriteResponse>> {
    override suspend fun emit(value: Response<FavoriteResponse>) {
        val response = value
        val viewModel = model
        if (response.isSuccessful) {
            val body = response.body()
            // A 2xx response with no body returns without sending, so the channel gets no update.
            if (body==null){return}
            if (body?.status == true) {
                viewModel.topFavoriteChannel.send(Resource.Success(body))
            } else {
                // A body with no message reports the HTTP status text.
                val msg = response.body()?.message ?: response.message()
                viewModel.topFavoriteChannel.send(Resource.Error<FavoriteResponse>(msg))
            }
        } else {
            // A non-2xx response reports only the HTTP status text, never a message from the body.
            viewModel.topFavoriteChannel.send(Resource.Error<FavoriteResponse>(response.message()))
        }
    }
}
