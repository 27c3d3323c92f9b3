/*
 * Fetches headline social articles for a person, passing the params straight through, and emits
 * the one Response built with headers for the headline path.
 */
package com.elverel.app.repo

import com.elverel.app.data.model.PersonSocialArticlesModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun PeopleRepo.emitPersonSocialData(
    collector: FlowCollector<Response<PersonSocialArticlesModel>>,
    params: HashMap<String, String>,
) {
    val svc = getApiService()
    val headers = buildHeaders("person/v1/headline/")
    collector.emit(svc.getPersonHeadlineArticles(params, headers))
}
