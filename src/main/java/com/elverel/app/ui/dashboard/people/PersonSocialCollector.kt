/*
 * Handles one social-articles Response per emission and reports it on the view model's
 * socialArticlesChannel. It repeats the branch logic of the lambda in loadPersonSocialData, but
 * without a loading state or a try/catch, so exceptions reach whoever collects with it.
 */
package com.elverel.app.ui.dashboard.people

import android.util.Log
import app.db.migration.Resource
import com.google.gson.Gson
import com.elverel.app.data.model.PersonSocialArticlesModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class PersonSocialCollector(private val model: PeopleViewModel) : FlowCollector<Response<PersonSocialArticlesModel>> {
    override suspend fun emit(it: Response<PersonSocialArticlesModel>) {
        if (it.isSuccessful) {
            Log.wtf("getPersonSocialData", "isSuccessful")

            // A null body on a successful response is dropped without sending anything.
            it.body()?.let { obj ->
                Log.wtf(
                    "getPersonSocialData",
                    "response :" + Gson().toJson(obj)
                )
                if (obj.status == true) {

                    model.socialArticlesChannel.send(Resource.Success(obj))
                } else {
                    model.socialArticlesChannel.send(
                        Resource.Error(
                            it.message().toString()
                        )
                    )
                }

            }

        } else {
            Log.wtf("getPersonSocialData", "else :" + it.message())
            // Non-2xx responses pass only the HTTP status message.
            model.socialArticlesChannel.send(Resource.Error(it.message()))
        }
    }
}
