/*
 * Turns each add-notes Retrofit response into a Resource posted on the view model's
 * addNotesLiveData; a 2xx response with a null body posts nothing.
 */
package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import com.elverel.app.data.model.NotesApiResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class AddNotesListObserver(private val viewModel: PeopleViewModel) :
    FlowCollector<Response<NotesApiResponse>> {
    override suspend fun emit(value: Response<NotesApiResponse>) {
        if (value.isSuccessful) {
            value.body()?.let {
                viewModel.addNotesLiveData.postValue(Resource.Success(it))
            }
        } else {
            // Prefers the server's error body text, which reading consumes, over the HTTP reason
            // phrase.
            viewModel.addNotesLiveData.postValue(Resource.Error(value.errorBody()?.string() ?: value.message()))
        }
    }

}
