package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PeopleRepo.emitPersonSocialData(
    collector: FlowCollector<Any?>,
    params: HashMap<String, String>,
) {
    val svc = getApiService()
    // Headers use the headline path, matching getPersonHeadlineArticles rather than "social".
    val headers = buildHeaders("person/v1/headline/")
    collector.emit(svc.getPersonHeadlineArticles(params, headers))
}
