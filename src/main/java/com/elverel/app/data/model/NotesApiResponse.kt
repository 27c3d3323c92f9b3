/*
 * Models a notes API reply, with a status flag, a message and a nested notes payload, whose fields
 * Gson maps from JSON keys so that Android components can pass it along as a Parcelable. The
 * parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotesApiResponse(
    @SerializedName(value = "status") var status: Boolean = true,
    @SerializedName(value = "message") var message: String = "",
    @SerializedName(value = "response") var response: NotesResponse = NotesResponse()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        NotesResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this.status) 1 else 0)
        parcel.writeString(this.message)
        // The nested response goes in with no presence marker because the field is non-null, so
        // the reader hands the same parcel position straight to NotesResponse.CREATOR.
        this.response.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotesApiResponse> {
        override fun createFromParcel(parcel: Parcel): NotesApiResponse {
            return NotesApiResponse(parcel)
        }

        override fun newArray(size: Int): Array<NotesApiResponse?> {
            return arrayOfNulls(size)
        }
    }


}
