/*
 * Fetches onboarding data for a username and appName and emits the API response, with headers
 * built for the onboarding path.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getUserOnBoarding(
    repo: RemoteRepo,
    username: String,
    appName: String,
) {
    val api = repo.api

    val hashMap = HashMap<String, String>().apply {
        put("username", username)
        put("appName",  appName)
    }
    val headers = repo.buildHeaders("onboarding/v1/user_onboarding/")

    emit(api.getUserOnboarding(hashMap, headers))
}
