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

                    // Only the first response entry is tagged and stored; an empty response
                    // list stores nothing.
                    it.response.firstOrNull()?.let { first ->
                        first.data.forEach { member ->
                            member.peopleType="recommended"
                        }

                        viewModel.peopleDao.insertRecommendedPeople(first.data)
                    }
                }else{
                    // A false status reports the body's own message, or the HTTP status text if it has none.
                    viewModel.recommendedChannel.send(Resource.Error(it.message ?: apiResponse.message()))

                }
            }

        }else{
            viewModel.recommendedChannel.send(Resource.Error(apiResponse.message()))

        }
    }

}
