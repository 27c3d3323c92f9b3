/*
 * Collects create-group responses and forwards each outcome as a Resource through the view model's
 * createGroupChannel, logging the body or the failure reason along the way.
 */
package com.elverel.app.ui.dashboard.people

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.CreateGroupModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CreateGroupObserver(private val viewModel: PeopleViewModel) :
    FlowCollector<Response<CreateGroupModel>> {
    override suspend fun emit(value: Response<CreateGroupModel>) {
        if (value.isSuccessful) {
            value.body()?.let {
                Log.e("AddGroupBottomSheet", "Success :$it")
                // A 2xx reply whose status flag is false still becomes an Error carrying the
                // body's message, and a null message turns into the text "null".
                if (it.status) {
                    viewModel.createGroupChannel.send(Resource.Success(it))
                } else {
                    viewModel.createGroupChannel.send(Resource.Error(value.body()?.message.toString()))
                }
            }
        } else {
            Log.e("AddGroupBottomSheet", "ERROR :" + value.message())
            viewModel.createGroupChannel.send(Resource.Error(value.message()))
        }
    }

}
