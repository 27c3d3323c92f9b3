/*
 * Wraps a settings-change reply with status, message and a nested ChangeSettingResponse, parcelled
 * by hand so the nullable Boolean and the nullable object survive the trip.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChangeSettings(
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("response")
    var response: ChangeSettingResponse? = null
) : Parcelable {
    /**
     * Reads the flag, then the value, for status: written 1,0 gives false and a single 0 gives
     * null; response likewise reads its flag before the nested fields.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() != 0) ChangeSettingResponse.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    // Nullable values are preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied into a local because a mutable property cannot be smart-cast to non-null after
        // the null check.
        val status = status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }
        parcel.writeString(message)
        val response = response
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeSettings> {
        override fun createFromParcel(parcel: Parcel): ChangeSettings {
            return ChangeSettings(parcel)
        }

        override fun newArray(size: Int): Array<ChangeSettings?> {
            return arrayOfNulls(size)
        }
    }
}
