/*
 * Runs account-settings changes, avatar uploads and local user loading on an IO coroutine tied to
 * this view model, reporting each on its own channel exposed as a flow. Each remote operation
 * sends Loading, collects the repository's response flow, then sends Success or Error. On success
 * the change is copied into the passed User and saved through userDao, which is lateinit and must
 * be assigned before either remote operation runs.
 */
package com.elverel.app.ui.accountSettings

import androidx.lifecycle.ViewModel
import com.elverel.app.data.database.LocalRepo
import com.elverel.app.data.model.ChangeProfile
import com.elverel.app.data.model.ChangeSettings
import com.elverel.app.data.model.User
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.util.Coroutines
import app.data.dao.UserDao
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import kotlinx.coroutines.flow.receiveAsFlow
import app.db.migration.Resource
import java.io.File
import java.util.regex.Pattern

class AccountSettingsViewModel(
    private val userRepo: RemoteRepo,
    private val localRepo: LocalRepo
) :
    ViewModel() {
    /**
     * receiveAsFlow hands each value to only one collector, and a send waits until some collector
     * takes the value.
     */
    private val changeSettingsState =
        Channel<Resource<ChangeSettings>>()
    val changeSettingsFlow = changeSettingsState.receiveAsFlow()

    private val userState = Channel<Resource<User>>()
    val userFlow = userState.receiveAsFlow()

    private val profileState =
        Channel<Resource<ChangeProfile>>()
    val profileFlow = profileState.receiveAsFlow()
    /**
     * If this is never assigned, the first success path throws
     * UninitializedPropertyAccessException, which the surrounding catch turns into an Error.
     */
    lateinit var userDao: UserDao

    override fun onCleared() {
        changeSettingsState.close()
        userState.close()
    }
    fun updateChangeSettings(
        username: String,
        email: String,
        imageUrl: String,
        user: User,
        appName: String,
        subscription: String,
        oldPassword: String,
        password: String,
        emailNotification: Boolean
    ) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                // Only the exact string "true" is sent to the server as "True"; any other value,
                // even "True", is sent as "False".
                changeSettingsState.send(Resource.Loading())
                (userRepo.getChangeSettings(
                    username,
                    email,
                    imageUrl,
                    appName,
                    if (subscription == "true") "True" else "False",
                    oldPassword,
                    password,
                    emailNotification
                ) as Flow<Response<ChangeSettings>>).collect {
                    if (it.isSuccessful) {
                        it.body()?.let { changeSettings ->
                            if (changeSettings.status == true) {
                                // The stored flag comes from the subscription string, not the
                                // emailNotification argument: "true" gives 1, and "yes" gives 0.
                                user.emailNotification = if (subscription == "true") {
                                    1
                                } else {
                                    0
                                }
                                // The local row is saved before Success is sent, so a collector
                                // reacting to Success already sees the stored change.
                                userDao.update(user)
                                changeSettingsState.send(Resource.Success(changeSettings))
                            } else {
                                // If the body has no message, the !! throws, and the catch block
                                // sends the exception text instead.
                                changeSettingsState.send(it.body()?.message?.let { message -> Resource.Error(message) }!!)
                            }
                        }
                    } else {
                        // For a non-2xx response, the HTTP status message is used as the error
                        // text.
                        changeSettingsState.send(Resource.Error(it.message()))
                    }
                }
            } catch (e: Exception) {
                // Failures are printed and sent as an Error.
                e.printStackTrace()
                changeSettingsState.send(Resource.Error(e.message ?: e.toString()))
            }
        }
    }
    /**
     * A password is valid only if it has at least 8 characters, a lowercase letter and a digit:
     * "abcdefg1" passes, while "ABCDEFG1" and "abcdefgh" fail.
     */
    fun isValidPassword(password: String): Boolean {
        var valid: Boolean
        valid = password.length > 7
        // The infix `and` does not short-circuit, so both patterns run even when the length check
        // has already failed.
        valid = valid and Pattern.compile("[a-z]").matcher(password).find()
        valid = valid and Pattern.compile("[0-9]").matcher(password).find()
        return valid
    }
    fun uploadAvatar(
        file: File?,
        email: String?,
        username: String,
        appName: String?,
        currentUser: User
    ) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                profileState.send(Resource.Loading())
                (userRepo.uploadAvatar(
                    username,
                    appName,
                    file,
                    email
                ) as Flow<Response<ChangeProfile>>).collect {
                    if (it.isSuccessful) {
                        it.body()?.let { changeProfile ->
                            if (changeProfile.status == true) {
                                // If profilePic is null, avatarImage is used instead; if response
                                // itself is null, toString on the null value stores the text
                                // "null".
                                currentUser.profilePic =
                                    changeProfile.response?.profilePic
                                        ?: changeProfile.response?.avatarImage.toString()
                                userDao.update(
                                    currentUser
                                )
                                profileState.send(Resource.Success(changeProfile))
                            } else {
                                profileState.send(it.body()?.message?.let { message -> Resource.Error(message) }!!)
                            }
                        }
                    } else {
                        profileState.send(Resource.Error(it.message()))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                profileState.send(Resource.Error(e.message ?: e.toString()))
            }
        }
    }
    fun getUserData() {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                userState.send(Resource.Loading())
                // Emits the first stored user, if there is one
                localRepo.getUser().collect {
                    // A null or empty list sends nothing, so collectors see only Loading.
                    if (it != null && it.isNotEmpty()) {
                        userState.send(Resource.Success(it[0]))
                    }
                }
            } catch (e: Exception) {
                // Unlike the other operations, a failure here sends no Error to userFlow.
                e.printStackTrace()
            }
        }
    }
}
