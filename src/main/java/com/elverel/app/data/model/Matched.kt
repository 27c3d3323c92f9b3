/*
 * A content string with a count defaulting to 0, parcelled by hand as a string followed by an int.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class Matched(var content: String, var count: Int = 0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Matched> = object : Parcelable.Creator<Matched> {
            // Reads content then count, mirroring writeToParcel. The order must stay identical,
            // since a Parcel stores values only by position and carries no field names.
            override fun createFromParcel(parcel: Parcel): Matched {
                return Matched(
                    parcel.readString()!!,
                    parcel.readInt())
            }

            override fun newArray(size: Int): Array<Matched?> {
                return arrayOfNulls(size)
            }

        }
    }
}
