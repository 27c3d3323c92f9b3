/*
 * Drives the person-news request for PeopleViewModel: it posts a loading state to newsChannel,
 * collects the flow returned by peopleRepo.getPersonNewsData, and turns each Retrofit response
 * into a Resource.Success or Resource.Error on the same channel. Any exception thrown while
 * sending or collecting is caught and reported as an Error.
 */
package com.elverel.app.ui.dashboard.people

import android.util.Log
import app.db.migration.Resource
import com.google.gson.GsonBuilder

suspend fun PeopleViewModel.loadPersonNews(params: HashMap<String, String>) {

    Log.wtf("getPersonNewsData", "getPersonNewsData viewModel")
    try {
        newsChannel.send(Resource.Loading())    // loading state

        val personNews = peopleRepo.getPersonNewsData(params)


        // A successful HTTP response whose body is null sends nothing, so consumers of newsChannel
        // stay on the loading state.
        personNews.collect {
            if (it.isSuccessful) {
                Log.wtf("getPersonNewsData", "isSuccessful")
                it.body()?.let { obj ->
                    Log.wtf(
                        "getPersonNewsData",
                        "response :" + GsonBuilder().create().toJson(obj)
                    )
                    if (obj.status == true) {
                        newsChannel.send(Resource.Success(obj))
                    } else {
                        newsChannel.send(Resource.Error(it.message().toString()))
                    }
                }


            } else {
                Log.wtf("getPersonNewsData", "else :" + it.message())
                newsChannel.send(Resource.Error(it.message().toString()))
            }


        }
    } catch (e: Exception) {
        e.printStackTrace()

        newsChannel.send(Resource.Error(e.message.toString()))
        Log.wtf("getPersonNewsData", "Exception : " + e.message)
    }

}
