package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource
import com.elverel.app.data.model.CompanyIntentModel
import hd.FlowCollector
import hf.ApiResponse

class IntentListCollector(private val model: CompanyViewModel) : FlowCollector<ApiResponse<CompanyIntentModel>> {

    override suspend fun emit(value: ApiResponse<CompanyIntentModel>) {
        if (value.isSuccessful) {
            // A null body sends nothing to intentChannel for this response.
            value.body?.let { it ->
                if (it.status == true) {
                    model.intentChannel.send(
                        Resource.Success(it))
                } else {
                    model.intentChannel.send(
                        Resource.Error(it.message.let { it!! }))
                }
            }
        } else {
            // Unsuccessful responses report the raw response's message rather than a body message.
            model.intentChannel.send(
                Resource.Error(value.rawResponse.message))
        }
    }
}
