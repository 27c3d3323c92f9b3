package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PeopleRepo.emitPersonCareerApi(
    collector: FlowCollector<Any?>,
    params: Map<String, String>,
) {
    // The caller's params are forwarded unchanged to getPersonCareer.
    val svc = getApiService()
    val headers = buildHeaders("person/v1/career/")
    // Emits one response; an exception here propagates to the collector.
    collector.emit(svc.getPersonCareer(params, headers))
}
