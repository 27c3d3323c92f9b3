package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource
import com.elverel.app.data.model.FavoriteResponse
import hd.FlowCollector
import hf.ApiResponse

class FavoriteCollector(private val model: CompanyViewModel) : FlowCollector<ApiResponse<FavoriteResponse>> {

    /**
     * A null body sends nothing; status is compared to true so a missing status counts as failure.
     */
    override suspend fun emit(value: ApiResponse<FavoriteResponse>) {
        if (value.isSuccessful) {
            value.body?.let { it ->
                if (it.status == true) {
                    model.favoriteChannel.send(
                        Resource.Success(it))
                } else {
                    model.favoriteChannel.send(
                        Resource.Error(it.message.let { it!! }))
                }
            }
        } else {
            // Unsuccessful responses report the raw response's message.
            model.favoriteChannel.send(
                Resource.Error(value.rawResponse.message))
        }
    }
}
