package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PeopleRepo.emitPersonDetailsApi(
    collector: FlowCollector<Any?>,
    params: Map<String, String>,
) {
    val svc = getApiService()
    // The card path is paired with getPersonCard, despite the "details" name.
    val headers = buildHeaders("person/v1/card/")
    // Emits exactly one untyped response per collection.
    collector.emit(svc.getPersonCard(params, headers))
}
