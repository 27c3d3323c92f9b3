package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PeopleRepo.emitPersonInsightsApi(
    collector: FlowCollector<Any?>,
    params: Map<String, String>,
) {
    val svc = getApiService()
    // The caller's params are forwarded unchanged, alongside headers built here.
    val headers = buildHeaders("person/v1/insights/")
    // Emits one response; an exception here propagates to the collector.
    collector.emit(svc.getPersonInsights(params, headers))
}
