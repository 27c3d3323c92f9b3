package com.elverel.app.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code; response starts as an empty object, not null.
 */
@Parcelize
data class JobNotification(
    // The main status of the response request
    @SerializedName("status")
    var status: Boolean? = null,

    // The message string explaining status
    @SerializedName("message")
    var message: String? = null,

    // The notification response payload
    @SerializedName("response")
    var response: JobNotificationResponse? = JobNotificationResponse()

) : Parcelable
