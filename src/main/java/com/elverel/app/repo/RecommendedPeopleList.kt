/*
 * Fetches the followed-people digest, which takes no params. Only the path-specific headers go
 * with the request, and its Response is emitted once.
 */
package com.elverel.app.repo

import com.elverel.app.data.model.PeopleRecommendedModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun PeopleRepo.emitRecommendedPeopleList(
    collector: FlowCollector<Response<PeopleRecommendedModel>>,
) {
    val svc = getApiService()
    val headers = buildHeaders("digest/v1/followed_people/")
    collector.emit(svc.getRecommendedPeople(headers))
}
