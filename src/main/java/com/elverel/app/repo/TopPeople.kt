/*
 * Fetches the top people of a group using the caller's params and headers for that path, then
 * emits the raw Response to the collector.
 */
package com.elverel.app.repo

import com.elverel.app.data.model.TopPeopleModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun PeopleRepo.emitTopPeople(
    collector: FlowCollector<Response<TopPeopleModel>>,
    params: HashMap<String, String>,
) {
    val svc = getApiService()
    val headers = buildHeaders("buyer_groups/v1/top_group_people/")
    collector.emit(svc.getTopGroupPeople(params, headers))
}
