/*
 * Holds a personality trait's color, end, percentage and start as nullable strings and parcels
 * them as four strings.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class TopEntityCompanyPersonality (
    var color: String?,
    var end: String?,
    var percentage: String?,
    var start: String?,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<TopEntityCompanyPersonality> {
        override fun createFromParcel(parcel: Parcel): TopEntityCompanyPersonality {
            // Reads in the write order color, end, percentage, start, which matches the
            // constructor order. Here end comes before start, so reordering either side would
            // silently exchange those two strings.
            return TopEntityCompanyPersonality(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TopEntityCompanyPersonality?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(end)
        parcel.writeString(percentage)
        parcel.writeString(start)
    }

}
