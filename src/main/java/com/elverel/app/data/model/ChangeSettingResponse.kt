/*
 * Carries four token strings through a Parcel, written and read in the same fixed order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class ChangeSettingResponse(
    val csrf_token: String = "",
    val expiry_date: String = "",
    val refresh_token: String = "",
    val token: String = ""
) : Parcelable {
    /**
     * The !! assumes each string was written non-null, which holds because writeToParcel only
     * writes these non-nullable properties; a parcel holding a null string here would throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!, parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(csrf_token)
        parcel.writeString(expiry_date)
        parcel.writeString(refresh_token)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeSettingResponse> {
        override fun createFromParcel(parcel: Parcel): ChangeSettingResponse {
            return ChangeSettingResponse(parcel)
        }

        override fun newArray(size: Int): Array<ChangeSettingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
