/*
 * Wraps a message, an optional response and an optional status flag, and flattens them into a
 * Parcel for passing between Android components. The response is handed to
 * PersonDetailsApiResponse's own parcel methods, and reading must follow the exact write order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class PersonDetailsModel(
    var message: String?,
    var response: PersonDetailsApiResponse?,
    var status: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // Nullable values are prefixed with a presence flag
        val response = response
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
        // When present, status takes two ints: true is written as 1, 1 and false as 1, 0, while
        // null is a single 0.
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

    companion object CREATOR : Parcelable.Creator<PersonDetailsModel> {
        override fun createFromParcel(parcel: Parcel): PersonDetailsModel {
            // Arguments are evaluated left to right, so each presence flag is read just before the
            // value it guards; for status the first readInt is the flag and the second is the
            // value.
            return PersonDetailsModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else PersonDetailsApiResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<PersonDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
