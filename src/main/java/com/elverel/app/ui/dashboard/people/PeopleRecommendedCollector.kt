package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import com.elverel.app.data.model.PeopleRecommendedModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class PeopleRecommendedCollector (private val viewModel: PeopleViewModel):FlowCollector<Response<PeopleRecommendedModel>> {
    override suspend fun emit(apiResponse: Response<PeopleRecommendedModel>) {
        if(apiResponse.isSuccessful){
            // A successful response with a null body sends nothing.
            apiResponse.body()?.let {
                if(it.status){

                    viewModel.recommendedChannel.send(Resource.Success(it))

                    // Only the first response entry is tagged and stored, so an empty response
                    // list throws here.
                    it.response[0].data.forEach { member ->
                        member.peopleType="recommended"
                    }

                    viewModel.peopleDao.insertRecommendedPeople(it.response[0].data)
                }else{
                    // A false status reports the body's own message, not the HTTP status text.
                    viewModel.recommendedChannel.send(Resource.Error(it.message!!))

                }
            }

        }else{
            viewModel.recommendedChannel.send(Resource.Error(apiResponse.message()))

        }
    }

}
