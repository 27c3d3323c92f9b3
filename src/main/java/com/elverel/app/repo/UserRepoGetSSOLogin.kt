/*
 * Requests the OIDC configuration for an email, sending appName and a deviceToken built from
 * OneSignal.q()?.a, and emits the API response.
 */
package com.elverel.app.repo

import com.onesignal.OneSignal
import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getSSOLogin(
    repo: RemoteRepo,
    email: String,
    appName: String,
) {
    val api = repo.api

    val playerID = OneSignal.q()?.a
    val hashMap = HashMap<String, String>().apply {
        put("appName",     appName)
        // A null result from q() is sent as the text null.
        put("deviceToken", "$playerID")
        put("email",       email)
    }
    val headers = repo.buildHeaders("auth/v1/oidc_config/")

    emit(api.getOidcConfig(hashMap, headers))
}
