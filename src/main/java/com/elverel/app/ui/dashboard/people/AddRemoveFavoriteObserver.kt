package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import com.elverel.app.data.model.FavoriteResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class AddRemoveFavoriteObserver(private val viewModel: PeopleViewModel) :
    FlowCollector<Response<FavoriteResponse>> {
    override suspend fun emit(value: Response<FavoriteResponse>) {
        if (value.isSuccessful) {
            value.body()?.let {
                // Any status other than true, including null, sends Error carrying the body's
                // message instead of the HTTP reason phrase.
                if (it.status == true) {
                    viewModel.favoriteChannel.send(Resource.Success(it))
                } else {
                    viewModel.favoriteChannel.send(value.body()?.message?.let { message -> Resource.Error(message) }!!)
                }
            }
        } else {
            viewModel.favoriteChannel.send(Resource.Error(value.message()))
        }
    }

}
