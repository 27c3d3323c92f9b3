/*
 * Loads company profile details with the given parameters, announcing loading on the view model's
 * profile channel, then sending success when the body's status is true and an error otherwise.
 */
package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource
import java.util.HashMap

class CompanyProfileDetailsLambda(private val viewModel: CompanyViewModel, private val params: HashMap<String, String>) {
    suspend fun load() {
    try {
        viewModel.profileChannel.send(Resource.Loading())
        viewModel.companyRepository.getCompanyProfileDetails(params).collect{
            if (it.isSuccessful) {
                val jsonBody = it.body()
                // Nothing is sent when the body is null.
                if (jsonBody != null) {
                    if (jsonBody.status == true) {
                        viewModel.profileChannel.send(Resource.Success(jsonBody))
                    } else {
                        viewModel.profileChannel.send(jsonBody.message?.let { it -> Resource.Error(it) }!!)
                    }
                }
            } else {
                // An HTTP failure carries the response's status message as the error text.
                viewModel.profileChannel.send(Resource.Error(it.message()))
            }
        }
    } catch (e: Exception) {
        // Exceptions from the flow or the sends end the load with an error.
        viewModel.profileChannel.send(Resource.Error(e.message.toString()))
    }
  }
}
