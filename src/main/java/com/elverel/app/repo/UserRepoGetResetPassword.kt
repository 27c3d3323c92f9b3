/*
 * Sends a password reset made of key, the new password and appName, and emits the API response
 * once.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getResetPassword(
    repo: RemoteRepo,
    key: String,
    password: String,
    appName: String,
) {
    val api = repo.api

    val hashMap = HashMap<String, String>().apply {
        put("key",      key)
        put("password", password)
        put("appName",  appName)
    }
    val headers = repo.buildHeaders("auth/v1/reset_password/")

    emit(api.resetPassword(hashMap, headers))
}
