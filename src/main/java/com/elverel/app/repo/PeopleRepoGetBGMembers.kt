/*
 * Forwards params to the group_members endpoint, emitting one response when collected.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

internal suspend fun PeopleRepo.getBGMembers(params: HashMap<String, String>) = flow {
    emit(apiService.getGroupMembers(params, buildHeaders("buyer_groups/v1/group_members/")))
}
