/*
 * Sends an email-verification request and emits the API response; acceptance is written as the
 * text true or false because the request map holds only strings.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getEmailVerification(
    repo: RemoteRepo,
    email: String,
    appName: String,
    acceptance: Boolean,
) {
    val api = repo.api

    val hashMap = HashMap<String, String>().apply {
        put("email",      email)
        put("appName",    appName)
        put("acceptance", if (acceptance) "true" else "false")
    }
    val headers = repo.buildHeaders("auth/v1/email_verification/")

    emit(api.verifyEmail(hashMap, headers))
}
