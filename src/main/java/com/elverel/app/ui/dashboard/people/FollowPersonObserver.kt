/*
 * Delivers follow-person results to the view model's followPersonChannel as Resources, with the
 * same success and error split used by the other channel observers here.
 */
package com.elverel.app.ui.dashboard.people

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.FollowPeople
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class FollowPersonObserver(private val viewModel: PeopleViewModel) :
    FlowCollector<Response<FollowPeople>> {
    override suspend fun emit(value: Response<FollowPeople>) {
        if (value.isSuccessful) {
            value.body()?.let {
                Log.e("followPerson", "Success :$it")
                if (it.status) {
                    viewModel.followPersonChannel.send(Resource.Success(it))

                } else {
                    // A false status on a 2xx reply yields an Error with the HTTP reason phrase,
                    // not the body's content.
                    viewModel.followPersonChannel.send(Resource.Error(value.message().toString()))
                }
            }
        } else {
            Log.e("followPerson", "ERROR :" + value.message())
            viewModel.followPersonChannel.send(Resource.Error(value.message()))
        }
    }
}
