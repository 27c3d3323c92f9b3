/*
 * Loads the search topics from the feed repository and sends Loading, then Success or Error, on
 * the search channel. It needs no stored user.
 */
package com.elverel.app.ui

import com.elverel.app.util.Coroutines
import app.db.migration.Resource
import com.elverel.app.data.model.SearchModel
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

fun MainViewModel.getSearchTopics() {
    Coroutines.launchIoWithLifecycle(this) {
        try {
            searchState.send(Resource.Loading())
            val logoutTask = feedRepo.getSearchList() as Flow<Response<SearchModel>>

            logoutTask.collect { data ->
                if (data.isSuccessful) {
                    // A successful response with a null body sends nothing, so Loading stays the
                    // last state.
                    val response = data.body() ?: return@collect
                    if (response.status == true) {
                        searchState.send(Resource.Success(response))
                    } else {
                        searchState.send(Resource.Error(response.message ?: data.message()))
                    }
                } else {
                    searchState.send(Resource.Error(data.message()))
                }
            }
        } catch (e: Exception) {
            // Exceptions are only printed, so after a failure Loading also stays the last state.
            e.printStackTrace()
        }
    }
}
