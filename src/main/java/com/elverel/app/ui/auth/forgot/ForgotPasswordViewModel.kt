/*
 * Runs two account-recovery requests (forgot password and reset password) through RemoteRepo and
 * turns each response into Resource states for the UI. Each request has its own private Channel,
 * exposed as a Flow. A launched call first sends Loading. It then sends Success or Error for every
 * Response the repository flow emits, or Error if an exception is thrown. isValidPassword is a
 * standalone local check and does not touch the channels.
 */
package com.elverel.app.ui.auth.forgot

import androidx.lifecycle.ViewModel
import app.db.migration.Resource
import com.elverel.app.data.model.ApiResponse
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.util.Coroutines
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.regex.Pattern

class ForgotPasswordViewModel(private val userRepo: RemoteRepo) : ViewModel() {
    /**
     * A default Channel has no buffer, so each send suspends until the UI collects it.
     * receiveAsFlow gives each state to only one collector and never replays it.
     */
    private val forgotPasswordFlow = Channel<Resource<ApiResponse>>()
    val forgotPasswordState = forgotPasswordFlow.receiveAsFlow()

    private val resetPasswordFlow = Channel<Resource<ApiResponse>>()
    val resetPasswordState = resetPasswordFlow.receiveAsFlow()

    fun isValidPassword(password: String): Boolean {
        // Check length, lowercase letter, and digit requirements
        val hasMinLength = password.length > 7
        val hasLowerCase = Pattern.compile("[a-z]").matcher(password).find()
        val hasDigit = Pattern.compile("[0-9]").matcher(password).find()

        // For example, "abcdefg1" passes, "ABCDEFG1" fails for lack of a lowercase letter, and
        // "abcdefgh" fails for lack of a digit.
        return hasMinLength && hasLowerCase && hasDigit
    }

    fun getForgotPassword(username: String, email: String) = Coroutines.launchIoWithLifecycle(this) {
        try {
            // Loading is sent before the repository is called, so the UI sees it ahead of any
            // result.
            forgotPasswordFlow.send(Resource.Loading())
            (userRepo.getForgotPassword(username, email) as Flow<Response<ApiResponse>>).collect { response ->
                if (response.isSuccessful) {
                    // A successful response with a null body sends no state for that response.
                    response.body()?.let { apiResponse ->
                        if (apiResponse.status == true) {
                            forgotPasswordFlow.send(Resource.Success(apiResponse))
                        } else {
                            (apiResponse.message ?: response.message()).let { Resource.Error<ApiResponse>(it) }.let {
                                forgotPasswordFlow.send(
                                    it
                                )
                            }
                        }
                    }
                } else {
                    // A non-2xx response carries only the HTTP status message.
                    forgotPasswordFlow.send(Resource.Error(response.message()))
                }
            }
        } catch (e: Exception) {
            // Errors from the repository call or from collecting are reported as Error. The
            // exception's toString is used when it has no message.
            e.printStackTrace()
            forgotPasswordFlow.send(Resource.Error(e.message ?: e.toString()))
        }
    }

    /**
     * Follows the same Loading, Success and Error path as getForgotPassword, but passes the new
     * password and reports on its own channel.
     */
    fun getResetPassword(username: String, email: String, password: String) = Coroutines.launchIoWithLifecycle(this) {
        try {
            resetPasswordFlow.send(Resource.Loading())
            (userRepo.getResetPassword(username, email, password) as Flow<Response<ApiResponse>>).collect { response ->
                if (response.isSuccessful) {
                    response.body()?.let { apiResponse ->
                        if (apiResponse.status == true) {
                            resetPasswordFlow.send(Resource.Success(apiResponse))
                        } else {
                            (apiResponse.message ?: response.message()).let { Resource.Error<ApiResponse>(it) }.let {
                                resetPasswordFlow.send(
                                    it
                                )
                            }
                        }
                    }
                } else {
                    resetPasswordFlow.send(Resource.Error(response.message()))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            resetPasswordFlow.send(Resource.Error(e.message ?: e.toString()))
        }
    }
}
