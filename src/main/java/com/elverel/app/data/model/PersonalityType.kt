/*
 * Holds one personality type's display data (two colors, a description, an image and a key/value
 * pair) as six nullable strings that Android can pass through a Parcel. writeToParcel and
 * createFromParcel must use the same field order, since that order is all that ties each written
 * slot to its field.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class PersonalityType(
    var cardColor: String?,
    var color: String?,
    var description: String?,
    var image: String?,
    var key: String?,
    var value: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PersonalityType> {
        override fun createFromParcel(parcel: Parcel): PersonalityType {
            return PersonalityType(
                cardColor = parcel.readString(),
                color = parcel.readString(),
                description = parcel.readString(),
                image = parcel.readString(),
                key = parcel.readString(),
                value = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PersonalityType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must stay cardColor, color, description, image, key, value, matching
     * createFromParcel; reordering one side would silently swap strings on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardColor)
        parcel.writeString(color)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(key)
        parcel.writeString(value)
    }
}
