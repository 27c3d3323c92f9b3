/*
 * Gson maps a profile-change reply into status, message and a response that defaults to an empty
 * ChangeProfileResponse.
 */
package com.elverel.app.data.model

import com.google.gson.annotations.SerializedName

data class ChangeProfile(
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("response")
    var response: ChangeProfileResponse?= ChangeProfileResponse(),
)
