/*
 * Sends a logout_device request and emits the response. With logoutAll true, the logoutId key is
 * left out, so only username and appName are sent. prefix is passed on to buildHeaders.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getLoginPPD(
    repo: RemoteRepo,
    username: String,
    appName: String,
    logoutId: String,
    logoutAll: Boolean,
    prefix: String,
) {
    val api = repo.api

    val hashMap = HashMap<String, String>().apply {
        put("username", username)
        put("appName",  appName)
        if (!logoutAll) {
            put("logoutId", logoutId)
        }
    }
    val headers = repo.buildHeaders("auth/v1/logout_device/", prefix = prefix)

    emit(api.logoutDevice(hashMap, headers))
}
