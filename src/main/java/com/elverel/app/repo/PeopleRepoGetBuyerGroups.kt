/*
 * Forwards params to the user_groups endpoint, emitting its one response when collected.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

internal suspend fun PeopleRepo.getBuyerGroups(params: HashMap<String, String>) = flow {
    emit(apiService.getUserGroups(params, buildHeaders("buyer_groups/v1/user_groups/")))
}
