/*
 * Uploads a profile picture as multipart parts and emits the retrofit Response of ChangeProfile.
 * Unlike the other requests, it skips buildHeaders and passes its own map with Authorization and a
 * fixed User-Agent of Android.
 */
package com.elverel.app.repo

import com.elverel.app.data.model.ChangeProfile
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

  internal suspend fun FlowCollector<Response<ChangeProfile?>>.uploadAvatar(
    repo: RemoteRepo,
    avatarPart: MultipartBody.Part,
    nameBody: RequestBody,
    typeBody: RequestBody,
) {
    val api = repo.api

    // The authorization header is built here from the stored user's access token.
    val user = repo.userDao.getUsers()
    // Only the first stored user's token is used. If getUsers returns null or an empty list, the
    // value ends up as Bearer with an empty token.
    val bearerAuthorization =
        if (!user.isNullOrEmpty()) String.format("Bearer %s", user[0].accessToken) else if ("".isNotEmpty()) String.format(
            "Bearer %s",
            ""
        ) else String.format("Bearer %s", "", "")

    val map = hashMapOf("Authorization" to bearerAuthorization, "User-Agent" to "Android")

    emit(api.changeProfilePic(avatarPart, nameBody, typeBody, map).execute())
}
