package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one untyped response; collectors must cast it themselves.
 */
internal suspend fun PeopleRepo.emitPeopleVideoList(
    collector: FlowCollector<Any?>,
    params: HashMap<String, String>,
) {
    val svc = getApiService()
    val headers = buildHeaders("person/v1/video/")
    // A failed request throws here, so nothing is emitted for it.
    collector.emit(svc.getPersonVideo(params, headers))
}
