/*
 * Sends one rename-group request from inside a flow: the four arguments go into a string map, the
 * repo builds headers for the buyer_groups rename route, and the Retrofit response is emitted
 * once, whatever its HTTP status.
 */
package com.elverel.app.repo

import app.api.ApiService
import java.util.HashMap
import com.elverel.app.data.model.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<Response<ApiResponse>>.renameGroup(
    repo: PeopleRepo,
    groupName: String,
    groupId: String,
    username: String,
    appName: String,
) {
    val apiService: ApiService = repo.apiService
    val params = HashMap<String, String>()
    params["groupName"] = groupName
    params["groupId"] = groupId
    params["appName"] = appName
    params["username"] = username
    val headers = repo.buildHeaders(rt = "buyer_groups/v1/rename_group/")
    val result = apiService.renameGroup(params, headers)
    emit(value = result)
}
