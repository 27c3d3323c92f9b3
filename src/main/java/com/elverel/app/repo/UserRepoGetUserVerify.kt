/*
 * Submits a verification code for a username and emits the API response; like the resend-code and
 * logout-device requests, it passes prefix to buildHeaders.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getUserVerify(
    repo: RemoteRepo,
    username: String,
    appName: String,
    code: String,
    prefix: String,
) {
    val api = repo.api

    val hashMap = HashMap<String, String>().apply {
        put("username", username)
        put("code",     code)
        put("appName",  appName)
    }
    val headers = repo.buildHeaders("auth/v1/user_verify/", prefix = prefix)

    emit(api.verifyUser(hashMap, headers))
}
