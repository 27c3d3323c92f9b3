/*
 * Forwards params to the edit_person_network endpoint, emitting its single response once
 * collected.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

internal suspend fun PeopleRepo.followPerson(params: HashMap<String, String>) = flow {
    emit(apiService.followPerson(params, buildHeaders("person/v1/edit_person_network/")))
}
