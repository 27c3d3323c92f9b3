/*
 * Runs a notable-staff request and reports it on notableStaffChannel: Loading first, then Success
 * when the body's status is true, otherwise an Error.
 */
package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource
import com.elverel.app.data.model.CompanyNotableStaffModel
import retrofit2.Response

class NotableStaffListLambda(
    private val viewModel: CompanyViewModel,
    private val params: HashMap<String, String>
) {

    suspend operator fun invoke() {
        // The try spans the whole collect, so an exception from the repository or from handling a
        // response becomes a single Error with the exception message.
        try {
            viewModel.notableStaffChannel.send(Resource.Loading())
            val it = viewModel.companyRepository.getNotableStaffList(params)
            it.collect { responses ->
                handleNotableStaffResponse(responses)
            }
        } catch (e: Exception) {
            viewModel.notableStaffChannel.send(Resource.Error(e.message.toString()))
        }
    }

    private suspend fun handleNotableStaffResponse(response: Response<CompanyNotableStaffModel>) {
        if (response.isSuccessful()) {
            // A 2xx response with a null body emits no state at all.
            response.body()?.let { data ->
                if (data.status == true) {
                    viewModel.notableStaffChannel.send(Resource.Success(data))
                } else {
                    viewModel.notableStaffChannel.send(Resource.Error(data.message!!))
                }
            }
        } else {
            viewModel.notableStaffChannel.send(Resource.Error(response.message()))
        }
    }
}
