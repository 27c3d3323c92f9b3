/*
 * Fetches personal insights for the given params and emits the service's Response as it is,
 * leaving the success check and any error-body handling to the collector.
 */
package com.elverel.app.repo

import com.elverel.app.data.model.PersonalInsightModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun PeopleRepo.emitPersonInsightsApi(
    collector: FlowCollector<Response<PersonalInsightModel>>,
    params: Map<String, String>,
) {
    val svc = getApiService()
    val headers = buildHeaders("person/v1/insights/")
    collector.emit(svc.getPersonInsights(params, headers))
}
