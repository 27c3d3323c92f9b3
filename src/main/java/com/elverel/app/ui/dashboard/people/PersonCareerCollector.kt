package com.elverel.app.ui.dashboard.people

import android.util.Log
import com.google.gson.Gson
import com.elverel.app.data.model.PersonCareerModel
import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class PersonCareerCollector(private val model: PeopleViewModel) :
    FlowCollector<Response<PersonCareerModel>> {
    override suspend fun emit(value: Response<PersonCareerModel>) {
        if (value.isSuccessful) {
            // A successful response with an empty body sends nothing on the channel.
            value.body()?.let { result ->
                Log.wtf("getPersonCareerApi", "isSuccessful : ${Gson().toJson(result)}")
                // status is nullable, and null is handled like false.
                if (result.status == true) {
                    model.personCareerChannel.send(Resource.Success(result))
                } else {
                    // Throws when a failed body carries no message.
                    model.personCareerChannel.send(Resource.Error(result.message!!))
                }
            }
        } else {
            model.personCareerChannel.send(Resource.Error(value.message()))
        }
    }
}
