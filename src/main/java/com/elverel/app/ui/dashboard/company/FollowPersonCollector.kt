package com.elverel.app.ui.dashboard.company

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.FollowPeople
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Forwards follow-person results to followPersonChannel as Success or Error.
 */
class FollowPersonCollector(private val model: CompanyViewModel) : FlowCollector<Response<FollowPeople>> {
    override suspend fun emit(value: Response<FollowPeople>) {
        if (value.isSuccessful()) {
            val data = value.body()
            // A successful response without a body is ignored
            if (data != null) {
                Log.e("followPerson", "Success :$data")
                // status false on a 2xx reply is still sent as Error, using the HTTP reason
                // phrase.
                if (data.status) {
                    model.followPersonChannel.send(Resource.Success(data))
                } else {
                    model.followPersonChannel.send(Resource.Error(value.message()))
                }
            }
        } else {
            Log.e("followPerson", "ERROR :" + value.message())
            model.followPersonChannel.send(Resource.Error(value.message()))
        }
    }
}
