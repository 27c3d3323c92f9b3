/*
 * Wraps a message, an optional CompanyProfileResponse and an optional status for passing through a
 * Parcel. The nested response is written by its own writeToParcel and read back by its creator,
 * inline in the same parcel.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class CompanyProfileModel(
    var message: String?,
    var response: CompanyProfileResponse?,
    var status: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else CompanyProfileResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        val response = response
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
        // Status is written as a presence int followed by 1 for true or 0 for false.
        val status = status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyProfileModel> {
        override fun createFromParcel(parcel: Parcel): CompanyProfileModel {
            return CompanyProfileModel(parcel)
        }

        override fun newArray(size: Int): Array<CompanyProfileModel?> {
            return arrayOfNulls(size)
        }
    }
}
