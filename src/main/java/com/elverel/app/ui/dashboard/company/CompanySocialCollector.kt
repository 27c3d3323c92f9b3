/*
 * Maps each social-list response to a Resource on the view model's social channel.
 * CompanySocialListLoader collects the flow with it after sending Loading.
 */
package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource
import com.elverel.app.data.model.CompanySocialModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CompanySocialCollector(private val viewModel: CompanyViewModel) :
    FlowCollector<Response<CompanySocialModel>> {

    override suspend fun emit(value: Response<CompanySocialModel>) {
        if (!value.isSuccessful) {
            viewModel.socialChannel.send(Resource.Error(message = value.message()))
            return
        }

        val result = value.body() ?: return
        // status is nullable, so both false and null count as a failure; only true passes.
        if (result.status != true) {
            viewModel.socialChannel.send(
                value.body()?.message?.let {
                    Resource.Error(
                        message = it,
                    )
                }!!
            )
            return
        }

        // Success carries the whole model, not just its list.
        viewModel.socialChannel.send(Resource.Success(data = result))
    }
}
