package com.elverel.app.ui.dashboard.company

import android.util.Log
import com.elverel.app.data.model.FollowPeople
import hd.FlowCollector
import hf.ApiResponse

class FollowPersonCollector(
    private val model: CompanyViewModel,
    private val position: Int,
    private val index: Int,
    private val action: Boolean
) : FlowCollector<ApiResponse<FollowPeople>> {

    override suspend fun emit(value: ApiResponse<FollowPeople>) {
        if (value.isSuccessful) {
            // A successful response with no body triggers no callback at all.
            value.body?.let { it ->
                Log.e("followPerson", "Success :$it")
                if (it.status) {
                    // The body is stamped with this collector's position so the listener gets the
                    // row it was built for.
                    it.position = position
                    model.iFollowPerson.onFollowPersonSuccess(it, it.position, index, action)
                } else {
                    model.iFollowPerson.onFollowPersonError(value.rawResponse.message.toString())
                }

            }
        } else {
            Log.e("followPerson", "ERROR :${value.rawResponse.message}")
            model.iFollowPerson.onFollowPersonError(value.rawResponse.message.toString())
        }

    }
}
