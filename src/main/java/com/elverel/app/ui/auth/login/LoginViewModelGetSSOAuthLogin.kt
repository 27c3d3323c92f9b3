/*
 * Completes SSO sign-in with the callback values and reports the UserResponse on ssoAuthChannel.
 * When status is true, it also saves the email as the username and saves the full name in
 * preferences.
 */
package com.elverel.app.ui.auth.login

import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import com.elverel.app.data.model.UserResponse
import com.elverel.app.util.Coroutines
import app.db.migration.Resource

fun LoginViewModel.getSSOAuthLogin(ABC: String, bearerToken: String, dnbCode: String, appId: String) {
    Coroutines.launchIoWithLifecycle(this) {
        try {
            ssoAuthChannel.send(Resource.Loading())
            (userRepo.getSSOAuthCallback(ABC, bearerToken, dnbCode, appId) as Flow<Response<UserResponse>>).collect {


                if (it.isSuccessful) {
                    it.body()?.let {response ->


                        ssoAuthChannel.send(Resource.Success(response))

                        // This runs after the Success send above has returned, so the collector
                        // can receive the result before the email and name are written.
                        if (response.status == true) {
                            response.response?.email?.let { email -> preferences.setUsername(email) }
                            response.response?.fullName?.let { fullName -> preferences.setFullName(fullName) }
                        }

                    }

                } else {
                    ssoAuthChannel.send(Resource.Error(it.raw().message))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Falls back to toString() when the exception has no message.
            ssoAuthChannel.send(Resource.Error(e.message ?: e.toString()))
        }
    }
}
