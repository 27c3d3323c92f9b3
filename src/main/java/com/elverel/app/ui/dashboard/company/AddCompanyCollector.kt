/*
 * Turns each add-company HTTP response into a Resource on the view model's addCompanyChannel. It
 * sends Success when the body's status flag is true, and Error with the HTTP message otherwise.
 */
package com.elverel.app.ui.dashboard.company

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.AddCompany
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class AddCompanyCollector(private val model: CompanyViewModel) : FlowCollector<Response<AddCompany>> {
    override suspend fun emit(value: Response<AddCompany>) {
        if (value.isSuccessful()) {
            val data = value.body()
            // A successful response without a body is ignored
            if (data != null) {
                Log.e("removeIndustryApi", "Success :$data")
                if (data.status) {
                    model.addCompanyChannel.send(Resource.Success(data))
                } else {
                    // A false status flag still reports the HTTP reason phrase, not any text taken
                    // from the body.
                    model.addCompanyChannel.send(Resource.Error(value.message()))
                }
            }
        } else {
            Log.e("removeIndustryApi", "ERROR :" + value.message())
            model.addCompanyChannel.send(Resource.Error(value.message()))
        }
    }
}
