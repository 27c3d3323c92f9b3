/*
 * Exposes login results to the UI as flows of Loading, Success and Error states, each backed by
 * its own Channel, so every request reports its progress on a dedicated stream. Each request
 * method runs on an IO coroutine tied to this ViewModel, sends Loading, then collects a Retrofit
 * response flow from the remote repo and turns it into a Success or Error. The channels are
 * unbuffered, so each send suspends until a collector of the matching flow takes the value. Login,
 * SSO and SSO-callback requests are extension functions that reach the public channels and
 * preferences.
 */
package com.elverel.app.ui.auth.login

import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import androidx.lifecycle.ViewModel
import com.elverel.app.data.database.LocalRepo
import com.elverel.app.data.model.ApiResponse
import com.elverel.app.data.model.SSOLogin
import com.elverel.app.data.model.User
import com.elverel.app.data.model.UserResponse
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.util.Coroutines
import app.data.dao.UserDao
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.data.preferences.Preferences
import app.db.migration.Resource

class LoginViewModel(
    val userRepo: RemoteRepo,
    localRepo: LocalRepo,
    val preferences: Preferences
) : ViewModel() {
    /**
     * Public so the extension functions in sibling files can send to it; extensions cannot reach
     * private members such as ppdChannel.
     */
    val loginChannel = Channel<Resource<UserResponse>>()
    /**
     * receiveAsFlow hands each value to only one collector, and a value taken by one collector is
     * not replayed to later ones.
     */
    val loginFlow = loginChannel.receiveAsFlow()
    private val userChannel = Channel<Resource<User>>()
    val userFlow = userChannel.receiveAsFlow()
    val ssoLoginChannel = Channel<Resource<SSOLogin>>()
    val ssoLoginFlow = ssoLoginChannel.receiveAsFlow()
    val ssoAuthChannel = Channel<Resource<UserResponse>>()
    val ssoAuthFlow = ssoAuthChannel.receiveAsFlow()
    lateinit var userDao: UserDao
    private val ppdChannel = Channel<Resource<ApiResponse>>()
    val ppdFlow = ppdChannel.receiveAsFlow()
    /**
     * The !! on username, password or bearerToken throws when any is null, and the catch below
     * turns that into an Error.
     */
    fun getLoginPPD(username: String?, password: String?, logoutId: String, bearerToken: String?, rememberMe: Boolean) {
        Coroutines.launchIoWithLifecycle(this){
            try{
               ppdChannel.send(Resource.Loading())
                (userRepo.getLoginPPD(username!!, password!!, logoutId, bearerToken!!, rememberMe) as Flow<Response<ApiResponse>>).collect {
                    if (it.isSuccessful){
                        it.body()?.let { response ->
                            if (response.status == true)
                                // Only a successful HTTP reply with a non-null body and status
                                // true counts as Success; a null body sends nothing after Loading.
                                ppdChannel.send(Resource.Success(response))
                            else
                                ppdChannel.send(Resource.Error(response.message.toString()))
                        }
                    }else{
                        // raw().message is the HTTP status message, not text from the response
                        // body.
                        ppdChannel.send(Resource.Error(it.raw().message))
                    }
                }
            }catch(e: Exception){
                e.printStackTrace()
                // e.message may be null, which toString() renders as the text "null".
                ppdChannel.send(Resource.Error(e.message.toString()))
            }
        }
    }
}
