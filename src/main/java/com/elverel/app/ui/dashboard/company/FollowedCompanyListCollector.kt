/*
 * Collects followed-company responses. A successful one with status true is stored in
 * followedCompanyResponse, sent as Success on followedCompanyChannel, and its companies are cached
 * through companyDao; any other outcome sends an Error. Nothing here catches exceptions, so they
 * propagate out of emit to whatever is collecting.
 */
package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource
import com.elverel.app.data.model.CompanyModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class FollowedCompanyListCollector(
    private val viewModel: CompanyViewModel
) : FlowCollector<Response<CompanyModel>> {

    override suspend fun emit(value: Response<CompanyModel>) {
        handleFollowedCompanyResponse(value)
    }

    private suspend fun handleFollowedCompanyResponse(response: Response<CompanyModel>) {
        if (response.isSuccessful()) {
            response.body()?.let { data ->
                if (data.status == true) {
                    viewModel.followedCompanyResponse.value = data
                    viewModel.followedCompanyChannel.send(Resource.Success(data))

                    // Tag the companies as followed before caching them locally
                    val companies = data.response?.companies
                    // This changes the same company objects already published in data, so holders
                    // of the Success value also see the tag.
                    companies?.forEach {
                        it.companyType = "followed"
                    }
                    if (companies != null) {
                        viewModel.companyDao.insertCompanyRecommendedList(companies)
                    }
                } else {
                    viewModel.followedCompanyChannel.send(Resource.Error(data.message!!))
                }
            }
        } else {
            viewModel.followedCompanyChannel.send(Resource.Error(response.message()))
        }
    }
}
