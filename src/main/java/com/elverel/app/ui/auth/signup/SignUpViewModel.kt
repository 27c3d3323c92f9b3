/*
 * Drives the sign-up screen's network steps: checking an email, registering, resending a code and
 * verifying a user. Each of the four operations pairs a private rendezvous Channel with a public
 * Flow from receiveAsFlow, plus a launcher that sends Loading and then maps each repository
 * Response to Success or Error. Any exception in a request is caught and sent as an Error carrying
 * its message, or its toString when the message is null. Only verifyUser writes shared state,
 * storing the username in Preferences on success. A screen must be collecting the matching flow,
 * or the launched work suspends at its first send.
 */
package com.elverel.app.ui.auth.signup

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import app.data.dao.UserDao
import app.db.migration.Resource
import com.elverel.app.data.model.ApiResponse
import com.elverel.app.data.model.UserResponse
import com.elverel.app.repo.RemoteRepo
import app.data.preferences.Preferences
import java.util.regex.Pattern
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import com.elverel.app.util.Coroutines
import retrofit2.Response

class SignUpViewModel(
    private val userRepo: RemoteRepo,
    private val preferences: Preferences,
) : ViewModel() {

    // At least 8 characters, with a lowercase letter and a digit
    fun isValidPassword(password: String): Boolean {
      // For example, "abcdefg1" has length 8, a lowercase letter and a digit, so it passes, while
      // "ABCDEFG1" fails the lowercase check. Uppercase letters and symbols are neither required
      // nor rejected.
      return password.length > 7 && Pattern.compile("[a-z]").matcher(password).find()
          && Pattern.compile("[0-9]").matcher(password).find()
    }

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var favoriteDao : UserDao

    /**
     * A channel with no capacity is a rendezvous: each send suspends until a collector takes the
     * value. So the requests these functions launch do not finish until the UI has received every state they
     * send.
     */
    private val emailVerificationChannel = Channel<Resource<ApiResponse>>()
    /**
     * receiveAsFlow splits values among collectors, so with two collectors each state reaches only
     * one of them.
     */
    val emailCheckResult = emailVerificationChannel.receiveAsFlow()
    /**
     * The cast assumes the repository returns a Flow of Response. If it does not, the
     * ClassCastException is caught below and reported as an Error.
     */
    fun getEmailVerification(email:String,username:String, avatar:Boolean) = Coroutines.launchIoWithLifecycle(this) {
        try {
            emailVerificationChannel.send(Resource.Loading())
            (userRepo.getEmailVerification(email, username,avatar) as Flow<Response<ApiResponse>>).collect{
                when{
                    it.isSuccessful ->{
                        // A successful response with a null body sends nothing here, so the
                        // collector's last state stays Loading.
                        if (it.body() != null) {
                            if (it.body()?.status == true){
                                emailVerificationChannel.send(Resource.Success(it.body()!!))
                            }
                            else{
                                // If the body's status is false and its message is null, the
                                // non-null assertion throws, and the catch block reports that
                                // exception instead.
                                emailVerificationChannel.send(Resource.Error(it.body()?.message!!))
                            }
                        }
                    }
                    else ->{
                        // Response.message() is the HTTP reason phrase, not the server's JSON
                        // message.
                        emailVerificationChannel.send(Resource.Error(it.message()))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This send also suspends until a collector receives it, like every send above.
            emailVerificationChannel.send(Resource.Error(e.message ?: e.toString()))
        }
    }


    private val signUpChannel = Channel<Resource<UserResponse>>()
    val signUpResult = signUpChannel.receiveAsFlow()
    /**
     * Uses the same Loading, Success and Error mapping as getEmailVerification, but Success
     * carries a UserResponse. All five arguments are passed to the repository unchanged.
     */
    fun signUp(email:String,username:String,password:String,pass:String,token:String) = Coroutines.launchIoWithLifecycle(this) {
        try {
            signUpChannel.send(Resource.Loading())
            (userRepo.getSignUp(email,username,password,pass,token) as Flow<Response<UserResponse>>).collect{
                when{
                    it.isSuccessful ->{
                        if (it.body() != null) {
                            if (it.body()?.status == true){
                                signUpChannel.send(Resource.Success(it.body()!!))
                            }
                            else{
                                signUpChannel.send(Resource.Error(it.body()?.message!!))
                            }
                        }
                    }
                    else ->{
                        signUpChannel.send(Resource.Error(it.message()))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            signUpChannel.send(Resource.Error(e.message ?: e.toString()))
        }
    }


    private val resendEmailChannel = Channel<Resource<ApiResponse>>()
    val resendFlow = resendEmailChannel.receiveAsFlow()
    /**
     * Unlike getEmailVerification, avatar is a String here. It is passed through as given.
     */
    fun resendEmail(email:String,username:String, avatar:String) = Coroutines.launchIoWithLifecycle(this) {
        try {
            resendEmailChannel.send(Resource.Loading())
            (userRepo.getResendCode(email, username,avatar) as Flow<Response<ApiResponse>>).collect{
                when{
                    it.isSuccessful ->{
                        if (it.body() != null) {
                            if (it.body()?.status == true){
                                resendEmailChannel.send(Resource.Success(it.body()!!))
                            }
                            else{
                                resendEmailChannel.send(Resource.Error(it.body()?.message!!))
                            }
                        }
                    }
                    else ->{
                        resendEmailChannel.send(Resource.Error(it.message()))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            resendEmailChannel.send(Resource.Error(e.message ?: e.toString()))
        }
    }


    private val verifyUserChannel = Channel<Resource<ApiResponse>>()
    val verifyFlow = verifyUserChannel.receiveAsFlow()
    fun verifyUser(username:String,appName:String,code:String,token:String) = Coroutines.launchIoWithLifecycle(this) {
        try {
            verifyUserChannel.send(Resource.Loading())
            (userRepo.getUserVerify(username,appName,code, token) as Flow<Response<ApiResponse>>).collect{
                when{
                    it.isSuccessful ->{
                        if (it.body() != null) {
                            if (it.body()?.status == true){
                                // The username is saved before Success is sent, so a collector
                                // reacting to Success can already read it from Preferences.
                                preferences.setUsername(username) // the login the code was sent for
                                verifyUserChannel.send(Resource.Success(it.body()!!))
                            }
                            else{
                                verifyUserChannel.send(Resource.Error(it.body()?.message!!))
                            }
                        }
                    }
                    else ->{
                        verifyUserChannel.send(Resource.Error(it.message()))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure Preferences is left unchanged, since the username is stored only on a
            // successful status.
            verifyUserChannel.send(Resource.Error(e.message ?: e.toString()))
        }
    }
}
