/*
 * Forwards delete-group responses to the view model's deleteGroupChannel as Success or Error
 * Resources, and each send may suspend collection until the channel can take the value.
 */
package com.elverel.app.ui.dashboard.people

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.DeleteGroupModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class DeleteGroupObserver(private val viewModel: PeopleViewModel) :
    FlowCollector<Response<DeleteGroupModel>> {
    override suspend fun emit(value: Response<DeleteGroupModel>) {
        if (value.isSuccessful) {
            value.body()?.let {
                Log.e("deleteGroup", "Success :$it")
                // When the body's status is false, the Error holds the HTTP reason phrase rather
                // than any text from the body.
                if (it.status) {
                    viewModel.deleteGroupChannel.send(Resource.Success(it))

                } else {
                    viewModel.deleteGroupChannel.send(Resource.Error(value.message().toString()))
                }
            }
        } else {
            Log.e("deleteGroup", "ERROR :" + value.message())
            viewModel.deleteGroupChannel.send(Resource.Error(value.message()))
        }
    }
}
