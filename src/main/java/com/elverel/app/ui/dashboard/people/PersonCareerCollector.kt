/*
 * Converts each Retrofit response of person career data into a Resource on the view model's
 * personCareerChannel, choosing Success or Error from the HTTP outcome and the body's status flag.
 */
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
            // A successful response with a null body sends nothing, so the channel gets no result
            // for it.
            value.body()?.let { result ->
                Log.wtf("getPersonCareerApi", "isSuccessful : ${Gson().toJson(result)}")
                // Comparing with true makes a null status count as a failure.
                if (result.status == true) {
                    model.personCareerChannel.send(Resource.Success(result))
                } else {
                    // A failed body with no message reports the HTTP status text.
                    model.personCareerChannel.send(Resource.Error(result.message ?: value.message()))
                }
            }
        } else {
            // A non-2xx response reports only the HTTP status text.
            model.personCareerChannel.send(Resource.Error(value.message()))
        }
    }
}
