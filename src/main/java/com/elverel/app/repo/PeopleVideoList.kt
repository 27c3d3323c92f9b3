/*
 * Fetches a person's video list through the API service, using headers built for its path, and
 * hands the raw Response to the collector, so success checks are left to whoever collects it.
 */
package com.elverel.app.repo

import com.elverel.app.data.model.VideoModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Emits the one response of the request.
 */
internal suspend fun PeopleRepo.emitPeopleVideoList(
    collector: FlowCollector<Response<VideoModel>>,
    params: HashMap<String, String>,
) {
    val svc = getApiService()
    val headers = buildHeaders("person/v1/video/")
    collector.emit(svc.getPersonVideo(params, headers))
}
