/*
 * Follows an industry for the search screen and reports progress on addIndustryChannel: first
 * Loading, then Success or Error for each response, or an Error built from any thrown exception.
 * The followIndustry extension drives the repository flow, and FollowIndustryCollector turns each
 * response into a Resource.
 */
package com.elverel.app.ui.dashboard.search

import kotlinx.coroutines.InternalCoroutinesApi
import app.db.migration.Resource
import android.util.Log
import com.elverel.app.data.model.AddIndustry
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import com.elverel.app.repo.followIndustry

@OptIn(InternalCoroutinesApi::class)
suspend fun SearchViewModel.followIndustry(params: HashMap<String, String>) {
    try {
        addIndustryChannel.send(Resource.Loading())

        // Loading is sent before the request; any exception from the request or collector is
        // printed and sent as an Error.
        industryRepo.followIndustry(params).collect(FollowIndustryCollector(this))

    } catch (e: Exception) {
        e.printStackTrace()
        // The exception message may be null, so toString, which gives the class name and any
        // message, is the fallback.
        addIndustryChannel.send(Resource.Error(e.message ?: e.toString()))
    }
}


// Forwards the follow-industry API result to the view model's channel.
class FollowIndustryCollector(private val model: SearchViewModel) : FlowCollector<Response<AddIndustry>> {

    override suspend fun emit(response: Response<AddIndustry>) {
        when {
            response.isSuccessful -> response.body()?.let { result ->
                Log.e("followIndustry", "Success :$result")
                // A false status sends the HTTP reason phrase rather than any message from the
                // body, and a successful response with a null body sends nothing.
                if (result.status) {
                    model.addIndustryChannel.send(Resource.Success(result))
                } else
                    model.addIndustryChannel.send(Resource.Error(response.message().toString()))
            }
            else -> {
                Log.e("followIndustry", "ERROR :${response.message()}")
                model.addIndustryChannel.send(Resource.Error(response.message()))
            }
        }
    }
}
