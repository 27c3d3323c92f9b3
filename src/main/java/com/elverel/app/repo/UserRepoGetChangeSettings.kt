/*
 * Sends a settings change and emits the API result. changePassword picks one of two body shapes:
 * true adds old_password and password, false adds subscription instead. Both shapes carry the
 * email, name and appName fields, and the two sets of keys never appear together.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getChangeSettings(
    repo: RemoteRepo,
    username: String,
    email: String,
    imageUrl: String,
    appName: String,
    subscription: String,
    oldPassword: String,
    password: String,
    changePassword: Boolean,
) {
    val api = repo.api

    val hashMap = HashMap<String, String>()
    hashMap["username"] = email
    hashMap["email"] = email
    hashMap["fullname"] = username
    if (changePassword) {
        hashMap["old_password"] = oldPassword
        hashMap["password"] = password
    } else {
        hashMap["subscription"] = subscription
    }
    hashMap["appName"] = appName

    val headers = repo.buildHeaders("auth/v1/change_settings/")

    emit(api.changeSettings(hashMap, headers))
}
