package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PeopleRepo.emitPersonArchyTypesDetail(
    collector: FlowCollector<Any?>,
    archyType: String,
) {
    val svc = getApiService()
    // The request carries only the archetype key; no caller params are added.
    val params = HashMap<String, String>()
    params["archetype"] = archyType

    val headers = buildHeaders("person/v1/archtypes_details/")
    // Emits once; the caller's archyType string is sent unchanged.
    collector.emit(svc.getArchetypeDetails(params, headers))
}
