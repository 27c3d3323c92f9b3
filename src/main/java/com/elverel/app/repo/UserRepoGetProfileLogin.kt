/*
 * Sends a profile_login request whose body holds only appName, with headers from buildHeaders, and
 * emits the API response.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getProfileLogin(
    repo: RemoteRepo,
    appName: String,
) {
    val api = repo.api

    val hashMap = HashMap<String, String>().apply { put("appName", appName) }
    val headers = repo.buildHeaders("auth/v1/profile_login/")

    emit(api.profileLogin(hashMap, headers))
}
