/*
 * Forwards params to the person download endpoint, emitting one response per collection.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

internal suspend fun PeopleRepo.downloadProfile(params: HashMap<String, String>) = flow {
    emit(apiService.downloadPersonProfile(params, buildHeaders("person/v1/download/")))
}
