/*
 * Sends a login request with username, password, appName and a deviceToken value built from
 * OneSignal.q()?.a, then emits the API response.
 */
package com.elverel.app.repo

import com.onesignal.OneSignal
import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getLogin(
    repo: RemoteRepo,
    username: String,
    password: String,
    rememberMe: Boolean,
    appName: String,
) {
    val api = repo.api

    val playerID = OneSignal.q()?.a
    val hashMap = hashMapOf("username" to username, "password" to password).apply {
        put("appName",     appName)
        // If q() returns null, the string template sends the literal text null.
        put("deviceToken", "$playerID")
    }
    val headers = repo.buildHeaders("auth/v1/login/")

    emit(api.login(hashMap, headers))
}
