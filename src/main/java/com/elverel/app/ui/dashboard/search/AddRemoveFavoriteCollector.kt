/*
 * Turns each favorite add or remove HTTP response into a Resource on the view model's
 * favoriteChannel: Success carrying the body when its status is true, Error with a message
 * otherwise.
 */
package com.elverel.app.ui.dashboard.search

import com.elverel.app.data.model.FavoriteResponse
import kotlinx.coroutines.flow.FlowCollector
import app.db.migration.Resource
import retrofit2.Response

class AddRemoveFavoriteCollector(private val model: SearchViewModel) :
    FlowCollector<Response<FavoriteResponse>> {

    override suspend fun emit(response: Response<FavoriteResponse>) {

        if (response.isSuccessful) {

            val data = response.body()

            data?.let {
                // Using status == true treats a null status as failure, and a successful response
                // with a null body sends nothing at all.
                if (it.status == true) {
                    model.favoriteChannel.send(
                        Resource.Success(
                            it
                        )
                    )
                } else {
                    // A missing message falls back to the HTTP reason phrase
                    model.favoriteChannel.send(Resource.Error(it.message ?: response.message()))

                }
            }

        } else {
            model.favoriteChannel.send(Resource.Error(response.message()))
        }
    }
}
