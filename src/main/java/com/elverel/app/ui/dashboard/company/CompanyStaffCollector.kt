/*
 * Maps each staff-list response to a Resource on the view model's staff channel. An HTTP failure
 * sends an Error, a status other than true sends an Error with the body's message, and anything
 * else sends Success.
 */
package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource
import com.elverel.app.data.model.CompanyStaffModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CompanyStaffCollector(private val viewModel: CompanyViewModel) :
    FlowCollector<Response<CompanyStaffModel>> {

    override suspend fun emit(value: Response<CompanyStaffModel>) {
        if (!value.isSuccessful) {
            viewModel.staffChannel.send(Resource.Error(message = value.message()))
            return
        }

        val result = value.body() ?: return
        // A null status fails just like false, since only true passes.
        if (result.status != true) {
            viewModel.staffChannel.send(
                value.body()?.message?.let {
                    Resource.Error(
                        message = it,
                    )
                }!!
            )
            return
        }

        viewModel.staffChannel.send(Resource.Success(data = result))
    }
}
