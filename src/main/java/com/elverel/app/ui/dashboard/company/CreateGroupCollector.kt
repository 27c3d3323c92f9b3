package com.elverel.app.ui.dashboard.company

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.CreateGroupModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Forwards create-group results to createGroupChannel.
 */
class CreateGroupCollector(private val model: CompanyViewModel) : FlowCollector<Response<CreateGroupModel>> {
    override suspend fun emit(value: Response<CreateGroupModel>) {
        if (value.isSuccessful()) {
            val data = value.body()
            // A successful response without a body is ignored
            if (data != null) {
                Log.e("AddGroupBottomSheet", "Success :$data")
                if (data.status) {
                    model.createGroupChannel.send(Resource.Success(data))
                } else {
                    // A 2xx reply with status false reports the body's own message instead of the
                    // HTTP one.
                    model.createGroupChannel.send(Resource.Error(data.message.toString()))
                }
            }
        } else {
            Log.e("AddGroupBottomSheet", "ERROR :" + value.message())
            // Retrofit's body() is null on non-2xx replies, so the HTTP message is reported.
            model.createGroupChannel.send(Resource.Error(value.message()))
        }
    }
}
