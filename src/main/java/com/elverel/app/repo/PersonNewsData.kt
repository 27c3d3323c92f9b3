package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PeopleRepo.emitPersonNewsData(
    collector: FlowCollector<Any?>,
    params: HashMap<String, String>,
) {
    val svc = getApiService()
    // The caller's HashMap is passed through without copying or validation.
    val headers = buildHeaders("person/v1/news/")
    // Emits exactly one untyped response per collection.
    collector.emit(svc.getPersonNews(params, headers))
}
