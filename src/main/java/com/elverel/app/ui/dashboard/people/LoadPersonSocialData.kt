/*
 * Mirrors the news loader for social articles: a loading state goes to socialArticlesChannel, then
 * every response from peopleRepo.getPersonSocialData becomes a Success when the body reports
 * status true and an Error otherwise.
 */
package com.elverel.app.ui.dashboard.people

import android.util.Log
import app.db.migration.Resource
import com.google.gson.Gson

suspend fun PeopleViewModel.loadPersonSocialData(params: HashMap<String, String>) {

    Log.wtf("getPersonSocialData", "getPersonSocialData viewModel")
    try {
        socialArticlesChannel.send(Resource.Loading())    // loading state

        val topPeople = peopleRepo.getPersonSocialData(params)

        topPeople.collect{
            if (it.isSuccessful) {
                Log.wtf("getPersonSocialData", "isSuccessful")

                // A 2xx response with a null body sends nothing to the channel.
                it.body()?.let { obj ->
                    Log.wtf(
                        "getPersonSocialData",
                        "response :" + Gson().toJson(obj)
                    )
                    if (obj.status == true) {

                        socialArticlesChannel.send(Resource.Success(obj))
                    } else {
                        // The error text is the HTTP status message, not anything taken from the
                        // body.
                        socialArticlesChannel.send(
                            Resource.Error(
                                it.message().toString()
                            )
                        )
                    }

                }

            } else {
                Log.wtf("getPersonSocialData", "else :" + it.message())
                socialArticlesChannel.send(Resource.Error(it.message()))
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()

        // When the exception has no message, calling toString on the null yields the text "null".
        socialArticlesChannel.send(Resource.Error(e.message.toString()))
        Log.wtf("getPersonSocialData", "Exception :" + e.message)
    }

}
