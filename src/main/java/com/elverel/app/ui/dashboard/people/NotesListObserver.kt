/*
 * Converts each Retrofit response collected from a notes flow into a Resource posted to the view
 * model's updateNotesLiveData: Success on a successful status and Error otherwise.
 */
package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import com.elverel.app.data.model.NotesApiResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class NotesListObserver(val model: PeopleViewModel) : FlowCollector<Response<NotesApiResponse>>
{
    override suspend fun emit(response: Response<NotesApiResponse>)
    {
        when (response.isSuccessful)
        {
            true ->
            {
                val body = response.body()
                // A successful response with a null body posts nothing, so observers keep the last
                // value they received.
                body?.let {
                    model.updateNotesLiveData.postValue(Resource.Success(body))
                }
            }
            false ->
            {
                val body = response.body()
                // A null body or message falls back to the HTTP status message.
                model.updateNotesLiveData.postValue(Resource.Error(body?.message?.toString() ?: response.message()))
            }
        }
    }
}
