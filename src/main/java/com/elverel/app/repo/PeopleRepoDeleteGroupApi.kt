/*
 * Forwards caller params to the delete_group endpoint and emits its single response.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

internal suspend fun PeopleRepo.deleteGroupApi(params: HashMap<String, String>) = flow {
    emit(apiService.deleteGroup(params, buildHeaders("buyer_groups/v1/delete_group/")))
}
