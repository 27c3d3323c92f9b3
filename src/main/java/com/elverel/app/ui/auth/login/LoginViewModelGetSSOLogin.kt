/*
 * Starts SSO for a username and reports the SSOLogin reply on ssoLoginChannel. It sends Success
 * only when the body's status is true, and an Error otherwise.
 */
package com.elverel.app.ui.auth.login

import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import com.elverel.app.data.model.SSOLogin
import com.elverel.app.util.Coroutines
import app.db.migration.Resource

fun LoginViewModel.getSSOLogin(username: String, bearerToken: String) {
    Coroutines.launchIoWithLifecycle(this) {

        try {
            ssoLoginChannel.send(Resource.Loading())
            (userRepo.getSSOLogin(username, bearerToken) as Flow<Response<SSOLogin>>).collect {


                if (it.isSuccessful) {
                    it.body()?.let {response ->
                        if (response.status == true){
                            ssoLoginChannel.send(Resource.Success(response))
                        } else {
                            // A false status becomes an Error carrying the server's message, or an
                            // empty message when there is none.
                            ssoLoginChannel.send(Resource.Error(response.message ?: ""))
                        }
                    }

                } else {
                    // A non-2xx reply reports the HTTP status message. An exception reports its
                    // message, or toString() when that is null.
                    ssoLoginChannel.send(Resource.Error(it.raw().message))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            ssoLoginChannel.send(Resource.Error(e.message ?: e.toString()))
        }
    }
}
