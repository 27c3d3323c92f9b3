/*
 * Exchanges a token for the user's profile, sending Loading and then Success or Error on the
 * profile channel, and stores the returned user. Unlike the other tasks, it reads no stored user
 * first.
 */
package com.elverel.app.ui

import com.elverel.app.util.Coroutines
import app.db.migration.Resource
import com.elverel.app.data.model.UserResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

fun MainViewModel.getProfileLogin(token: String) {
    Coroutines.launchIoWithLifecycle(this) {
        try {
            profileState.send(Resource.Loading())
            val loginTask = userRepo.getProfileLogin(token) as Flow<Response<UserResponse>>

            loginTask.collect { response ->
                if (response.isSuccessful) {
                    val apiResponse = response.body() ?: run {
                        profileState.send(Resource.Error("Something Went Wrong"))
                        return@collect
                    }
                    // When status is not true, an Error is sent.
                    if (apiResponse.status == true) {
                        // A missing response throws here and is caught, and an Error is sent.
                        val user = apiResponse.response!!
                        profileState.send(Resource.Success(user))
                        // Success is sent before the insert, and the rendezvous send waits for a
                        // collector, so the user is saved only after the UI takes it. If the
                        // insert fails, a second state, an Error, follows.
                        userDao.insert(user)
                    } else {
                        profileState.send(Resource.Error(apiResponse.message ?: "Something Went Wrong"))
                    }
                } else {
                    val message = response.body()?.message ?: "Something Went Wrong"
                    profileState.send(Resource.Error(message))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            profileState.send(Resource.Error(e.message ?: "Something Went Wrong"))
        }
    }
}
