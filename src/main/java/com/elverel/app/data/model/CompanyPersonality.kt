/*
 * Holds a colour, a percentage and start and end strings. Gson fills them from the matching JSON
 * keys, and the class passes them between components as a Parcel.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompanyPersonality(
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("percentage")
    var percentage: Int? = null,
    @SerializedName("start")
    var start: String? = null,
    @SerializedName("end")
    var end: String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        val percentage = percentage
        // A null percentage writes only 0. A value of 42 writes 1 and then 42.
        if (percentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(percentage)
        }
        parcel.writeString(start)
        parcel.writeString(end)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyPersonality> {

        override fun createFromParcel(parcel: Parcel): CompanyPersonality {
            return CompanyPersonality(parcel)
        }

        override fun newArray(size: Int): Array<CompanyPersonality?> {
            return arrayOfNulls(size)
        }
    }
}
