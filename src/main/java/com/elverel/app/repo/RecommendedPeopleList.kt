package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PeopleRepo.emitRecommendedPeopleList(
    collector: FlowCollector<Any?>,
) {
    val svc = getApiService()
    val headers = buildHeaders("digest/v1/followed_people/")
    // No query params; the headers use the followed_people path, not "recommended".
    collector.emit(svc.getRecommendedPeople(headers))
}
