/*
 * Holds a status, a message and a nested article payload, keyed for Gson by the SerializedName
 * names and also parcelable. Status is written as a presence flag then a 1/0 value, message as a
 * plain string, and the nested data's fields follow inline.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FavoriteResponse(
        @SerializedName("status") var status: Boolean? = null,
        @SerializedName("message") var message: String? = null,
        @SerializedName("response") var response: FavoriteResponseData
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FavoriteResponse> {
        override fun createFromParcel(parcel: Parcel): FavoriteResponse = FavoriteResponse(parcel)
        override fun newArray(size: Int): Array<FavoriteResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (status == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (status == true) 1 else 0)
            }
            writeString(message)
            // response is written with no presence flag, so it must be non-null here and the
            // reader always expects FavoriteResponseData's fields next, matching the secondary
            // constructor's order.
            response.writeToParcel(dest, flags)
        }
    }

    constructor(parcel: Parcel) : this(
            status = if (parcel.readInt() == 0) null else { parcel.readInt() != 0 },
            message = parcel.readString(),
            response = FavoriteResponseData.createFromParcel(parcel)
    )
}
