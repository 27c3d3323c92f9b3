/*
 * Fetches a person's news for the given params, with headers built for the news path; any
 * exception from the service call escapes to whoever collects the flow.
 */
package com.elverel.app.repo

import com.elverel.app.data.model.NewsModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun PeopleRepo.emitPersonNewsData(
    collector: FlowCollector<Response<NewsModel>>,
    params: HashMap<String, String>,
) {
    val svc = getApiService()
    val headers = buildHeaders("person/v1/news/")
    // Emits exactly one response per collection.
    collector.emit(svc.getPersonNews(params, headers))
}
