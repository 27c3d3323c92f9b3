/*
 * Collects remove-company responses and reports each on removeCompanyChannel as Success when the
 * body's status is true, or as Error otherwise, logging the body or the failure message along the
 * way.
 */
package com.elverel.app.ui.dashboard.company

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.AddCompany
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class RemoveCompanyCollector(
    private val viewModel: CompanyViewModel
) : FlowCollector<Response<AddCompany>> {

    override suspend fun emit(value: Response<AddCompany>) {
        handleRemoveCompanyResponse(value)
    }

    private suspend fun handleRemoveCompanyResponse(response: Response<AddCompany>) {
        if (response.isSuccessful()) {
            // A 2xx response with no body is neither logged nor reported.
            response.body()?.let { addCompanyResponse ->
                Log.e("removeIndustryApi", "Success :$addCompanyResponse")
                if (addCompanyResponse.status) {
                    viewModel.removeCompanyChannel.send(Resource.Success(addCompanyResponse))
                } else {
                    // When status is false, the error text is the HTTP status message, not
                    // anything from the body.
                    val errorMsg = response.message().toString()
                    viewModel.removeCompanyChannel.send(Resource.Error(errorMsg))
                }
            }
        } else {
            Log.e("removeIndustryApi", "ERROR :" + response.message(), )
            viewModel.removeCompanyChannel.send(Resource.Error(response.message()))
        }
    }
}
