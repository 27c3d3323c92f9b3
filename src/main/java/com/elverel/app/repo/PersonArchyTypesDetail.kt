/*
 * Looks up the details of one archetype: it wraps the given name as the only entry in a new
 * request map, fetches with headers for the details path, and emits the Response once.
 */
package com.elverel.app.repo

import com.elverel.app.data.model.ArchyTypes
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun PeopleRepo.emitPersonArchyTypesDetail(
    collector: FlowCollector<Response<ArchyTypes>>,
    archyType: String,
) {
    val svc = getApiService()
    val params = HashMap<String, String>()
    params["archetype"] = archyType

    val headers = buildHeaders("person/v1/archtypes_details/")
    collector.emit(svc.getArchetypeDetails(params, headers))
}
