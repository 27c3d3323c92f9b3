/*
 * Passes caller params to the create_group endpoint, emitting one response when collected.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

internal suspend fun PeopleRepo.createGroupApi(params: HashMap<String, String>) = flow {
    emit(apiService.createGroup(params, buildHeaders("buyer_groups/v1/create_group/")))
}
