/*
 * Carries an archetype's color, image, name and personality as nullable strings and parcels them
 * as four strings in that order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class TopEntityArcheType(
    var color: String?,
    var image: String?,
    var name: String?,
    var personality: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TopEntityArcheType> {
        override fun createFromParcel(parcel: Parcel): TopEntityArcheType {
            // Arguments are read by position, so they must follow the write order color, image,
            // name, personality. Because all four are strings, a mismatch would swap values
            // without any error.
            return TopEntityArcheType(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TopEntityArcheType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(personality)
    }

}
