/*
 * Posts each delete-notes response to deleteNotesLiveData as a Resource; postValue hands it to the
 * main thread, so only the latest of quick successive posts may reach observers.
 */
package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import com.elverel.app.data.model.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class DeleteNotesListObserver(private val viewModel: PeopleViewModel) :
    FlowCollector<Response<ApiResponse>> {
    override suspend fun emit(value: Response<ApiResponse>) {
        if (value.isSuccessful) {
            value.body()?.let {
                viewModel.deleteNotesLiveData.postValue(Resource.Success(it))
            }
        } else {
            viewModel.deleteNotesLiveData.postValue(Resource.Error(value.message()))
        }
    }

}
