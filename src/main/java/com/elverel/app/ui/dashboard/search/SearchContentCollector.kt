/*
 * Handles the main search response by sending it as a Resource on searchContentChannel. It then
 * starts the follow-up searches with the same filter values. The extended company search goes
 * through the view model. The extended person search runs here in a separate coroutine, and its
 * results go to companySearchChannel. A rejected or failed main search sends only an Error and
 * starts no follow-ups.
 */
package com.elverel.app.ui.dashboard.search

import app.db.migration.Resource
import com.elverel.app.data.model.SearchResults
import com.elverel.app.util.Coroutines
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Keeps the filter values so the follow-up searches reuse exactly the values of the main search;
 * pageSize is passed as a string throughout.
 */
class SearchContentCollector(
    private val model: SearchViewModel,
    private val keyword: String,
    private val region: String,
    private val industry: String,
    private val sector: String,
    private val pageSize: String
) : FlowCollector<Response<SearchResults>> {
    override suspend fun emit(value: Response<SearchResults>) {
        if (value.isSuccessful) {
            with(value.body()) {
                if (this != null) {
                    // Status is nullable here, so it is compared with true and a null status takes
                    // the Error branch.
                    if (status == true) {
                        model.searchContentChannel.send(
                            Resource.Success(
                                this
                            )
                        )
                        // Follow up with the extended company and person searches
                        model.getExtendedCompanySearch(
                            keyword,
                            region,
                            industry,
                            sector,
                            pageSize
                        )
                        // Runs the person search in its own coroutine tied to the view model, so
                        // emit does not wait for it.
                        Coroutines.launchIoWithLifecycle(model){
                            try {
                                // Loading goes out before the request, so observers of
                                // companySearchChannel can show progress until the Success or
                                // Error below arrives.
                                model.companySearchChannel.send(Resource.Loading())
                                // Also passes the stored username from preferences, which the main
                                // search does not use.
                                val response =
                                    model.feedRepo.getExtendedPersonSearch(
                                        keyword, model.preferences.getUsername(),
                                        region, industry,
                                        sector, pageSize
                                    )
                                // Every emitted response is mapped to one Resource on
                                // companySearchChannel, the same way as the outer collector does
                                // for the main search.
                                response.collect(object :
                                    FlowCollector<Response<SearchResults>> {
                                    override suspend fun emit(value: Response<SearchResults>) {
                                        if (value.isSuccessful) {
                                            with(value.body()) {

                                                if (this != null) {
                                                    if (status == true) {
                                                        model.companySearchChannel.send(
                                                            Resource.Success(this)
                                                        )
                                                    } else {
                                                        // The body's own message is preferred; when it is
                                                        // null the HTTP status message is used instead, for
                                                        // example a body with status false and no message
                                                        // yields Error of the status text.
                                                        model.companySearchChannel.send(
                                                            message?.let {
                                                                Resource.Error(
                                                                    it
                                                                )
                                                            } ?: Resource.Error(value.message())
                                                        )
                                                    }
                                                }
                                            }
                                        } else {
                                            // Non-2xx responses for the person search become an
                                            // Error with the HTTP status message.
                                            model.companySearchChannel.send(
                                                Resource.Error(
                                                    value.message()
                                                )
                                            )
                                        }
                                    }
                                })
                            } catch (e: Exception) {
                                // Exceptions from the request or from collecting are printed and
                                // sent as an Error.
                                e.printStackTrace()
                                model.companySearchChannel.send(Resource.Error(e.message ?: e.toString()))
                            }
                        }

                    } else {
                        // Same fallback as the person search: the body's message if present,
                        // otherwise the HTTP status message.
                        model.searchContentChannel.send(
                            message?.let {
                                Resource.Error(
                                    it
                                )
                            } ?: Resource.Error(value.message())
                        )
                    }
                }
            }
        } else {
            // A failed main search stops here, so neither follow-up search runs.
            model.searchContentChannel.send(Resource.Error(value.message()))
        }
    }
}
