/*
 * Loads the list of search topics in a coroutine tied to the view model. It reports progress and
 * results as Resource values on searchModelChannel: first Loading, then a Success or Error for
 * each response the repository flow emits.
 */
package com.elverel.app.ui.dashboard.search

import app.db.migration.Resource
import com.elverel.app.data.model.SearchModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import com.elverel.app.util.Coroutines

fun SearchViewModel.getSearchTopics() = Coroutines.launchIoWithLifecycle(this) {
        try {
            // Loading is sent before the request starts, so observers can show progress while it
            // is in flight.
            searchModelChannel.send(Resource.Loading())
            val response = feedRepo.getSearchList()
            response.collect(object : FlowCollector<Response<SearchModel>> {
                override suspend fun emit(value: Response<SearchModel>) {
                    if (value.isSuccessful) {
                        with(value.body()) {
                            if (this != null) {
                                // A true status sends the whole body as Success; otherwise the
                                // body's message, or failing that the HTTP status message, becomes
                                // the Error.
                                if (status) {
                                    searchModelChannel.send(Resource.Success(this))
                                } else {
                                    searchModelChannel.send(Resource.Error(message ?: value.message()))
                                }
                            }
                        }
                    } else {
                        searchModelChannel.send(Resource.Error(value.message()))
                    }
                }
            })
        } catch (e: Exception) {
            // A thrown exception is only printed here; nothing more is sent on searchModelChannel
            // for this call.
            e.printStackTrace()
        }
    }
