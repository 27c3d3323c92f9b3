/*
 * Converts each Retrofit response of person insights into a Resource on the view model's
 * personalInsightChannel. Collection starts in loadPersonInsights, which has already sent Loading.
 */
package com.elverel.app.ui.dashboard.people

import android.util.Log
import com.google.gson.Gson
import com.elverel.app.data.model.PersonalInsightModel
import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class PersonInsightsCollector(private val mode: PeopleViewModel) : FlowCollector<Response<PersonalInsightModel>> {
    override suspend fun emit(value: Response<PersonalInsightModel>) {
        if (value.isSuccessful) {
            // A 2xx response with a null body sends nothing, so observers stay on the earlier
            // Loading state.
            value.body()?.let { result ->
                Log.wtf("getPersonInsightsApi", Gson().toJson(result))
                // Only status true gives Success. A false or null status gives Error.
                if (result.status == true) {
                    mode.personalInsightChannel.send(Resource.Success(result))
                } else {
                    // A failed body with no message reports the HTTP status text.
                    mode.personalInsightChannel.send(Resource.Error(result.message ?: value.message()))
                }


            }
        } else {
            // A non-2xx response reports only the HTTP status text.
            Log.wtf("getPersonInsightsApi", "else ${Gson().toJson(value.message())}")
            mode.personalInsightChannel.send(Resource.Error(value.message()))
        }
    }
}
