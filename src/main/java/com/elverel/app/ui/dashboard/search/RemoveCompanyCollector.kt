/*
 * Turns each remove-company response into a Resource on the view model's removeCompanyChannel, and
 * tags a successful result with the list position this collector was built with.
 */
package com.elverel.app.ui.dashboard.search

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.AddCompany
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class RemoveCompanyCollector(
    private val model: SearchViewModel,
    val position: Int
) : FlowCollector<Response<AddCompany>> {
    override suspend fun emit(value: Response<AddCompany>) {
        if (value.isSuccessful) {
            with(value.body()) {
                if (this != null) {
                    Log.e("removeIndustryApi", "Success :" + this)
                    // The body's status flag decides the outcome: true sends Success, false sends
                    // Error with the HTTP status message.
                    if (status) {
                        // The position is copied onto the body, so the Success carries which entry
                        // it belongs to.
                        this.position = this@RemoveCompanyCollector.position
                        model.removeCompanyChannel.send(Resource.Success(this))
                    } else {
                        model.removeCompanyChannel.send(
                            Resource.Error(value.message().toString())
                        )
                    }
                }
            }
        } else {
            // Non-2xx responses are logged and sent as Error with the HTTP status message.
            Log.e("removeIndustryApi", "ERROR :" + value.message())
            model.removeCompanyChannel.send(Resource.Error(value.message()))
        }
    }
}
