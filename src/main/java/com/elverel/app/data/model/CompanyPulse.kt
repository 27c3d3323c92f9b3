/*
 * Holds one pulse entry's colour, count, name, percentage and start and end strings, and moves it
 * through a Parcel. Strings are written directly, while each nullable Int gets a presence int
 * first. Reading walks the same six fields in declaration order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class CompanyPulse(
    var color: String?,
    var count: Int?,
    var end: String?,
    var name: String?,
    var percentage: Int?,
    var start: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        val count = count
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        parcel.writeString(end)
        parcel.writeString(name)
        val percentage = percentage
        if (percentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(percentage)
        }
        // Start is written last because the parcel constructor reads it as its final argument.
        parcel.writeString(start)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyPulse> {
        override fun createFromParcel(parcel: Parcel): CompanyPulse {
            return CompanyPulse(parcel)
        }

        override fun newArray(size: Int): Array<CompanyPulse?> {
            return arrayOfNulls(size)
        }
    }
}
