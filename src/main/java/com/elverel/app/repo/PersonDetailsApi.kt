/*
 * Fetches a person's card details. The params pass through untouched and the headers are built for
 * the card path; any exception from the call is not caught here and reaches the collector.
 */
package com.elverel.app.repo

import com.elverel.app.data.model.PersonDetailsModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun PeopleRepo.emitPersonDetailsApi(
    collector: FlowCollector<Response<PersonDetailsModel>>,
    params: Map<String, String>,
) {
    val svc = getApiService()
    val headers = buildHeaders("person/v1/card/")
    // Emits exactly one response per collection.
    collector.emit(svc.getPersonCard(params, headers))
}
