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
                // message, or the HTTP reason phrase when the body has no message.
                if (it.status == true) {
                    viewModel.favoriteChannel.send(Resource.Success(it))
                } else {
                    viewModel.favoriteChannel.send(Resource.Error(it.message ?: value.message()))
                }
            }
        } else {
            viewModel.favoriteChannel.send(Resource.Error(value.message()))
        }
    }

}
