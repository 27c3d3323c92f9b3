/*
 * Maps each recommended-companies response to a Resource on the view model's recommended channel,
 * then caches the list through the company DAO. An HTTP failure sends an Error with the HTTP
 * message, and a status other than true sends an Error with the body's message. Only a true status
 * goes on to Success and the database step.
 */
package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource
import com.elverel.app.data.model.CompanyModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CompanyRecommendedCollector(private val viewModel: CompanyViewModel) :
    FlowCollector<Response<CompanyModel>> {

    override suspend fun emit(value: Response<CompanyModel>) {
        if (!value.isSuccessful) {
            viewModel.recommendedChannel.send(
                Resource.Error(
                    message = value.message(),
                )
            )
            return
        }

        val result = value.body() ?: return
        if (result.status != true) {
            viewModel.recommendedChannel.send(
                value.body()?.message?.let {
                    Resource.Error(
                        message = it,
                    )
                }!!
            )
            return
        }

        // Success goes out before caching, so it is still sent when response or
        // recommendedCompanies is null and the insert is skipped.
        viewModel.recommendedChannel.send(Resource.Success(data = result))

        val responseData = result.response ?: return
        val companies = responseData.recommendedCompanies ?: return
        // Each company is tagged "recommended" before the insert, so the stored rows carry that
        // type.
        companies.forEach { it.companyType = "recommended" }
        viewModel.companyDao.insertCompanyRecommendedList(companies)
    }
}
