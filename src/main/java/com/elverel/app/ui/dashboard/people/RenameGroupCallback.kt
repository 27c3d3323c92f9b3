/*
 * Turns each response into a Resource sent on renameGroupChannel: Success when status is true,
 * otherwise Error carrying the body or HTTP message.
 */
package com.elverel.app.ui.dashboard.people

import com.elverel.app.data.model.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import app.db.migration.Resource
import retrofit2.Response

class RenameGroupCallback(private val model: PeopleViewModel) : FlowCollector<Response<ApiResponse>> {
    override suspend fun emit(value: Response<ApiResponse>) {
        if (value.isSuccessful) {
            val res: ApiResponse? = value.body()
            // A successful response with a null body sends nothing.
            res?.let { resp ->
                if (resp.status == true) {
                    model.renameGroupChannel.send(Resource.Success(resp))
                } else {
                    // A null message makes !! throw instead of sending.
                    model.renameGroupChannel.send(resp.message?.let { msg -> Resource.Error(msg) }!!)
                }
            }
        } else {
            val message = value.message()
            model.renameGroupChannel.send(Resource.Error(message))
        }
    }
}
