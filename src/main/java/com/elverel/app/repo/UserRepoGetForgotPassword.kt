/*
 * Starts a forgot-password request for an email and emits the API response.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getForgotPassword(
    repo: RemoteRepo,
    email: String,
    appName: String,
) {
    val api = repo.api

    val hashMap = HashMap<String, String>().apply {
        put("email",       email)
        put("appName",     appName)
        // deviceToken is always present in this request, but its value is empty.
        put("deviceToken", "")
    }
    val headers = repo.buildHeaders("auth/v1/forgot_password/")

    emit(api.forgotPassword(hashMap, headers))
}
