/*
 * Registers a new account. username, password, email, promotion code, appName and a deviceToken
 * from OneSignal.q()?.a go into one map, and the API response is emitted.
 */
package com.elverel.app.repo

import com.onesignal.OneSignal
import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getSignUp(
    repo: RemoteRepo,
    email: String,
    password: String,
    username: String,
    promotionCode: String,
    appName: String,
) {
    val api = repo.api

    val playerID = OneSignal.q()?.a
    val hashMap = HashMap<String, String>().apply {
        put("username",      username)
        put("password",      password)
        put("email",         email)
        put("deviceToken",   "$playerID")
        put("appName",       appName)
        // The promotion code is sent under the all-lowercase key promotioncode, even when it is
        // empty.
        put("promotioncode", promotionCode)
    }
    val headers = repo.buildHeaders("auth/v1/email_verification/")

    emit(api.signUp(hashMap, headers))
}
