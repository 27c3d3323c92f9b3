/*
 * Fetches a person's career data with the caller's params and path-specific headers, and emits the
 * Response unchanged, error statuses included, to the collector.
 */
package com.elverel.app.repo

import com.elverel.app.data.model.PersonCareerModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun PeopleRepo.emitPersonCareerApi(
    collector: FlowCollector<Response<PersonCareerModel>>,
    params: Map<String, String>,
) {
    val svc = getApiService()
    val headers = buildHeaders("person/v1/career/")
    collector.emit(svc.getPersonCareer(params, headers))
}
