/*
 * Posts each notes response to notesListLiveData as a Resource. It uses postValue, which may be
 * called from a background coroutine.
 */
package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import com.elverel.app.data.model.NotesApiResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class NotesListCollector(private val viewModel: PeopleViewModel): FlowCollector<Response<NotesApiResponse>> {
    override suspend fun emit(apiResponse: Response<NotesApiResponse>) {
        if(apiResponse.isSuccessful){
            // A successful response with a null body posts nothing, so the LiveData keeps its
            // previous value.
            apiResponse.body()?.let {
                viewModel.notesListLiveData.postValue(Resource.Success(it))
            }

        }else{
            // An unsuccessful response has no body, so the status message is reported
            viewModel.notesListLiveData.postValue(Resource.Error(apiResponse.message().toString()))

        }
    }
}
