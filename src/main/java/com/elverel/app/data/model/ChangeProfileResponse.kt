/*
 * Gson fills these two image strings from a profile-change reply; absent keys stay null.
 */
package com.elverel.app.data.model

import com.google.gson.annotations.SerializedName

data class ChangeProfileResponse(
    @SerializedName("avatarImage")
    var avatarImage: String?= null,
    @SerializedName("profilePic")
    var profilePic: String?= null,
)
