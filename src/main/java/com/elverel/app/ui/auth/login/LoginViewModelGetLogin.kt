/*
 * Signs in with username and password and reports the result on loginChannel. When the server sets
 * status true, it saves the username, and with rememberMe it also saves a profile picture and the
 * full name. The response is sent as Success whenever the HTTP call succeeds with a body, even if
 * status is false.
 */
package com.elverel.app.ui.auth.login

import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import com.elverel.app.data.model.UserResponse
import com.elverel.app.util.Coroutines
import app.db.migration.Resource

fun LoginViewModel.getLogin(username: String, password: String, rememberMe: Boolean, bearerToken: String) {
    Coroutines.launchIoWithLifecycle(this) {
        try {
            loginChannel.send(Resource.Loading())
            (userRepo.getLogin(username, password, rememberMe, bearerToken) as Flow<Response<UserResponse>>).collect {
                if (it.isSuccessful) {
                    it.body()?.let {response ->
                        if (response.status == true){
                            // The username is kept for the requests that send it; the profile is
                            // cached only when rememberMe is set.
                            preferences.setUsername(username)
                            // Stored profile data is only written when rememberMe is set.
                            if (rememberMe) {
                                // The picture is chosen in order: profilePic if non-empty, else
                                // the first personCard's personImage. For example, an empty
                                // profilePic with a personCard[0].personImage present stores that
                                // image.
                                if (response.response?.profilePic.isNullOrEmpty().not())
                                    preferences.setProfilePic(response.response?.profilePic!!)
                                else if (response.response?.personCard.isNullOrEmpty().not()
                                    && response.response?.personCard?.get(0)?.personImage.isNullOrEmpty().not())
                                    preferences.setProfilePic(response.response?.personCard?.get(0)?.personImage!!)

                                response.response?.fullName?.let { fullName -> preferences.setFullName(fullName) }

                            }
                        }

                        // This sits outside the status check, so a status of false still arrives
                        // as Success, and the collector must read response.status itself.
                        loginChannel.send(Resource.Success(response))

                    }
                } else {
                    loginChannel.send(Resource.Error(it.raw().message))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // e.toString() includes the exception class name as well as its message.
            loginChannel.send(Resource.Error(e.toString()))
        }
    }

}
