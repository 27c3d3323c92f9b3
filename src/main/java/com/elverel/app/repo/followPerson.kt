/*
 * Passes params, with headers built for person/v1/edit_person_network/, to api.followPerson and
 * emits the result once.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.followPerson(
    repo: CompanyRepo,
    params: java.util.HashMap<String, String?>
) {
    val api = repo.getApiService()
    emit(
        api.followPerson(
            params, repo.buildHeaders("person/v1/edit_person_network/"),
        )
    )
}
