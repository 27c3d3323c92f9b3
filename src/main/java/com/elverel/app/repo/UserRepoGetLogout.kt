/*
 * Sends a logout request with username, appName and a deviceToken built from OneSignal.q()?.a,
 * then emits the API response.
 */
package com.elverel.app.repo

import com.onesignal.OneSignal
import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getLogout(
    repo: RemoteRepo,
    username: String,
    appName: String,
) {
    val api = repo.api

    val playerID = OneSignal.q()?.a
    val hashMap = HashMap<String, String>().apply {
        put("username",    username)
        // When q() yields null, the token is sent as the literal text null.
        put("deviceToken", "$playerID")
        put("appName",     appName)
    }
    val headers = repo.buildHeaders("auth/v1/logout/")

    emit(api.logout(hashMap, headers))
}
