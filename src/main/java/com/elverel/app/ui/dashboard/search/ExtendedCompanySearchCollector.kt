/*
 * Maps each extended company search response onto the view model's industrySearchChannel, so
 * whoever reads that channel gets Success with the SearchResults body or Error with a message.
 */
package com.elverel.app.ui.dashboard.search

import com.elverel.app.data.model.SearchResults
import kotlinx.coroutines.flow.FlowCollector
import app.db.migration.Resource
import retrofit2.Response

class ExtendedCompanySearchCollector(private val model: SearchViewModel) :
    FlowCollector<Response<SearchResults>> {

    override suspend fun emit(response: Response<SearchResults>) {

        if (response.isSuccessful) {

            val data = response.body()

            data?.let {
                // A null status counts as failure; on an HTTP success with a null body no Resource
                // is sent, so the last item on the channel remains the Loading sent by
                // getExtendedCompanySearch.
                if (it.status == true) {
                    model.industrySearchChannel.send(
                        Resource.Success(
                            it
                        )
                    )
                } else {
                    // A missing message falls back to the HTTP status text.
                    model.industrySearchChannel.send(Resource.Error(it.message ?: response.message()))

                }
            }

        } else {
            model.industrySearchChannel.send(Resource.Error(response.message()))
        }
    }
}
