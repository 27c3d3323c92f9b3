/*
 * Feeds the view model's favoriteChannel one Resource per Retrofit response of the favorite
 * request, by the same rules as the other collectors.
 */
package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource
import com.elverel.app.data.model.FavoriteResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class FavoriteCollector(private val model: CompanyViewModel) : FlowCollector<Response<FavoriteResponse>> {

    override suspend fun emit(value: Response<FavoriteResponse>) {
        if (value.isSuccessful) {
            value.body()?.let { it ->
                if (it.status == true) {
                    model.favoriteChannel.send(
                        Resource.Success(it))
                } else {
                    // The !! throws when the body's message is null, so the exception leaves emit
                    // and reaches whoever called collect.
                    model.favoriteChannel.send(
                        Resource.Error(it.message.let { it!! }))
                }
            }
        } else {
            model.favoriteChannel.send(
                Resource.Error(value.message()))
        }
    }
}
