/*
 * Converts each Retrofit news response into a Resource on the view model's newsChannel. Success
 * needs both a 2xx response and a body status of true.
 */
package com.elverel.app.ui.dashboard.people

import com.elverel.app.data.model.NewsModel
import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class PersonNewsCollector(private val mode: PeopleViewModel) : FlowCollector<Response<NewsModel>> {
    override suspend fun emit(value: Response<NewsModel>) {
        if (value.isSuccessful) {
            // A 2xx response with a null body sends nothing to newsChannel.
            value.body()?.let { result ->
                if (result.status == true) {
                    mode.newsChannel.send(Resource.Success(result))
                } else {
                    // Unlike the other collectors, a false or null status reports the HTTP status
                    // text and never a message from the body.
                    mode.newsChannel.send(Resource.Error(value.message().toString()))
                }
            }
        } else {
            mode.newsChannel.send(Resource.Error(value.message()))
        }
    }
}
