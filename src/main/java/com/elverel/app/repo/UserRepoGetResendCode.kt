/*
 * Requests that a verification code be sent again for a username and emits the API response;
 * prefix is forwarded to buildHeaders together with the path.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getResendCode(
    repo: RemoteRepo,
    username: String,
    appName: String,
    prefix: String,
) {
    val api = repo.api

    val hashMap = HashMap<String, String>().apply {
        put("username", username)
        put("appName",  appName)
    }
    val headers = repo.buildHeaders("auth/v1/send_verification/", prefix = prefix)

    emit(api.sendVerification(hashMap, headers))
}
