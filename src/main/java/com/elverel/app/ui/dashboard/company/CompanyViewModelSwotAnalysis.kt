/*
 * Requests a company SWOT analysis for the first stored user and emits Loading, then Success or
 * Error, on swotChannel.
 */
package com.elverel.app.ui.dashboard.company

import com.elverel.app.data.model.SWOTAnalysisApi
import app.db.migration.Resource

suspend fun CompanyViewModel.swotAnalysis(companyId: String, analysisType: String) {
    try {
        swotChannel.send(Resource.Loading())
        // An empty user list throws here, and the catch below reports it as an Error.
        val email = userDao.getUsers()[0].email
        companyRepository.swotAnalysis(companyId, email, analysisType).collect { response ->
            if (response.isSuccessful) {
                // A successful response with an empty body is reported as an Error.
                response.body()?.let { body: SWOTAnalysisApi ->
                    if (body.status == true) {
                        // Only a true status counts as success; false or null goes to the else
                        // branch.
                        swotChannel.send(Resource.Success(body))
                    } else {
                        swotChannel.send(
                            Resource.Error(body.message!!)
                        )
                    }
                } ?: swotChannel.send(Resource.Error(response.message()))


            } else {
                swotChannel.send(Resource.Error(response.message()))
            }
        }
    } catch (e: Exception) {
        // A null exception message is sent as the text null.
        swotChannel.send(Resource.Error(e.message.toString()))
    }
}
