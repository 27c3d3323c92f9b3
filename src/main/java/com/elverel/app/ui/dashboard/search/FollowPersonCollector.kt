/*
 * Handles the follow-person response for one list row: on success it writes that row's position
 * into the FollowPeople body before sending it on followPeopleChannel, so the Success says which
 * row it belongs to.
 */
package com.elverel.app.ui.dashboard.search

import android.util.Log
import com.elverel.app.data.model.FollowPeople
import kotlinx.coroutines.flow.FlowCollector
import app.db.migration.Resource
import retrofit2.Response

class FollowPersonCollector(
    private val model: SearchViewModel,
    private val position: Int
) : FlowCollector<Response<FollowPeople>> {

    override suspend fun emit(response: Response<FollowPeople>) {

        if (response.isSuccessful) {

            val data = response.body()

            data?.let {
                Log.e("followPerson", "Success :$it")
                if (it.status) {

                    // The position was fixed when followPerson built this collector, so each
                    // collector serves one request for one row.
                    it.position = position
                    model.followPeopleChannel.send(
                        Resource.Success(
                            it
                        )
                    )

                } else {
                    // A false status ignores the body's content; the Error carries the HTTP reason
                    // phrase instead, and a null body sends nothing.
                    model.followPeopleChannel.send(Resource.Error(response.message().toString()))
                }

            }

        } else {
            Log.e("followPerson", "ERROR :${response.message()}")
            model.followPeopleChannel.send(Resource.Error(response.message()))

        }
    }
}
