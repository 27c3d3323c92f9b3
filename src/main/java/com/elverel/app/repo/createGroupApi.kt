/*
 * Passes params, with headers built for the buyer_groups/v1/create_group/ path, to api.createGroup
 * and emits the result once.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.createGroupApi(
    repo: CompanyRepo,
    params: java.util.HashMap<String, String?>
) {
    val api = repo.getApiService()
    emit(
        api.createGroup(
            params,
            repo.buildHeaders("buyer_groups/v1/create_group/"),
        )
    )
}
