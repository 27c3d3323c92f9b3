/*
 * Forwards an SSO authorization code with the company id, email and appName to the callback
 * endpoint and emits the response.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getSSOAuthCallback(
    repo: RemoteRepo,
    code: String,
    appName: String,
    companyId: String,
    email: String,
) {
    val api = repo.api

    // The company id goes under the snake-case key company_id.
    val map = hashMapOf("code" to code, "company_id" to companyId, "email" to email, "appName" to appName)
    val headers = repo.buildHeaders("auth/v1/sso_auth_callback/")

    emit(api.ssoAuthCallback(map, headers))
}
