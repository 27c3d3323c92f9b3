package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import com.elverel.app.data.model.OrgListApiResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class DorneRexNotesListObserver(private val viewModel: PeopleViewModel) :
    FlowCollector<Response<OrgListApiResponse>> {
    /**
     * A 2xx response with a null body posts nothing, leaving dorneRexNotesLiveData at its
     * previous value for observers.
     */
    override suspend fun emit(value: Response<OrgListApiResponse>) {
        if (value.isSuccessful) {
            value.body()?.let {
                viewModel.dorneRexNotesLiveData.postValue(Resource.Success(it))
            }
        } else {
            viewModel.dorneRexNotesLiveData.postValue(Resource.Error(value.errorBody()?.string() ?: value.message()))
        }
    }

}
