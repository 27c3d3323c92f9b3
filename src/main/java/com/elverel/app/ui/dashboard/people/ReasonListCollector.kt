/*
 * Turns each reason-list response into a Resource on the view model's reasonChannel, preferring
 * the body's own message when status is false.
 */
package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import com.elverel.app.data.model.ReasonApi
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ReasonListCollector(private val model: PeopleViewModel) : FlowCollector<Response<ReasonApi>> {
    override suspend fun emit(t: Response<ReasonApi>) {
        when {
            t.isSuccessful -> {
                val res = t.body()
                if (res != null) {
                    if (res.status == true) {
                        model.reasonChannel.send(Resource.Success(res))
                    } else {
                        // For example, a body with status false and a null message yields the HTTP
                        // status text instead.
                        model.reasonChannel.send(Resource.Error(res.message ?: t.message()))
                    }
                }
            }
            else -> {
                model.reasonChannel.send(Resource.Error(t.message()))
            }
        }
    }
}
