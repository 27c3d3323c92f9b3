/*
 * Carries a message, an optional SSOResponse and an optional status, and can be written to and
 * rebuilt from an Android Parcel. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class SSOLogin(
    val message: String? = "",
    val response: SSOResponse?,
    val status: Boolean? = false
) : Parcelable {
    /**
     * Reads back in write order. A 0 flag means null and no value follows, so a written false
     * status comes back as false, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else SSOResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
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

    companion object CREATOR : Parcelable.Creator<SSOLogin> {
        override fun createFromParcel(parcel: Parcel): SSOLogin {
            return SSOLogin(parcel)
        }

        override fun newArray(size: Int): Array<SSOLogin?> {
            return arrayOfNulls(size)
        }
    }

}
