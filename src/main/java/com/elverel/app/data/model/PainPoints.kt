/*
 * Holds one pain point's heading and description, both optional and mapped by Gson, and parcels
 * them as two strings in that order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PainPoints(
    @SerializedName("heading") var heading: String? = null,
    @SerializedName("description") var description: String? = null
) : Parcelable {
    /**
     * readString returns null where writeString stored null, so unset fields come back as null
     * instead of failing.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PainPoints> {
        override fun createFromParcel(parcel: Parcel): PainPoints {
            return PainPoints(parcel)
        }

        override fun newArray(size: Int): Array<PainPoints?> {
            return arrayOfNulls(size)
        }
    }
}
