/*
 * Turns each Retrofit response of the intent-list request into a Resource on the view model's
 * intentChannel, which fetchCompaniesIntentList first primes with Loading.
 */
package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource
import com.elverel.app.data.model.CompanyIntentModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class IntentListCollector(private val model: CompanyViewModel) : FlowCollector<Response<CompanyIntentModel>> {

    override suspend fun emit(value: Response<CompanyIntentModel>) {
        if (value.isSuccessful) {
            value.body()?.let { it ->
                if (it.status == true) {
                    model.intentChannel.send(
                        Resource.Success(it))
                } else {
                    model.intentChannel.send(
                        Resource.Error(it.message.let { it!! }))
                }
            }
        } else {
            // value.message() is the HTTP status message, such as "Not Found" for a 404.
            model.intentChannel.send(
                Resource.Error(value.message()))
        }
    }
}
