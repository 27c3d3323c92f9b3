/*
 * Parcelable status-and-message reply that Gson fills from the keys status and message; absent
 * keys leave the fields null.
 */
package com.elverel.app.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApiResponse(
    @SerializedName("status") var status: Boolean? = null,
    @SerializedName("message") var message: String? = null
) : Parcelable
