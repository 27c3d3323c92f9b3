/*
 * Marks a notification with the given type and status for the first stored user. No state is sent:
 * responses are ignored, and exceptions, including one from an empty user table, are only printed.
 */
package com.elverel.app.ui

import com.elverel.app.util.Coroutines
import com.elverel.app.data.model.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

fun MainViewModel.getReadNotification(
    notificationId: String,
    type: String,
    status: String
) {
    Coroutines.launchIoWithLifecycle(this) {
        try {
            val email = userDao.getUsers()[0].email
            val readNotificationTask =
                userRepo.getReadNotification(notificationId, email, type, status) as Flow<Response<ApiResponse>>

            readNotificationTask.collect { data ->
                data.isSuccessful
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
