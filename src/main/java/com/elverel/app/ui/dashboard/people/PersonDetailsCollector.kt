/*
 * Converts each Retrofit response of person details into a Resource on the view model's
 * personDetailsChannel. A 2xx response with status true becomes Success and any other non-null
 * body becomes Error.
 */
package com.elverel.app.ui.dashboard.people

import android.util.Log
import com.google.gson.Gson
import com.elverel.app.data.model.PersonDetailsModel
import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class PersonDetailsCollector(private val model: PeopleViewModel) :
    FlowCollector<Response<PersonDetailsModel>> {
    override suspend fun emit(value: Response<PersonDetailsModel>) {
        if (value.isSuccessful) {
            // A 2xx response with a null body sends nothing to the channel.
            value.body()?.let { result ->
                Log.wtf("getPersonDetailsApi", Gson().toJson(result))
                // A null status counts as a failure here.
                if (result.status == true) {
                    model.personDetailsChannel.send(Resource.Success(result))
                } else {
                    // A failed body with no message reports the HTTP status text.
                    model.personDetailsChannel.send(Resource.Error(result.message ?: value.message()))
                }
            }
        } else {
            // The status text is logged as a JSON string, so it appears quoted.
            Log.wtf("getPersonDetailsApi", "else ${Gson().toJson(value.message())}")
            model.personDetailsChannel.send(Resource.Error(value.message()))
        }
    }
}
