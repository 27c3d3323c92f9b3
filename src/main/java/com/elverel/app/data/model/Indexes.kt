/*
 * Integer start/end pair, filled by Gson from JSON keys "start" and "end" and parcelable, both
 * defaulting to 0.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Indexes(
    @SerializedName("start")
    val start: Int = 0,
    @SerializedName("end")
    val end: Int = 0
) : Parcelable {

    /**
     * Start goes first and end second, the order createFromParcel reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(start)
        out.writeInt(end)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Indexes> {
        /**
         * The first readInt becomes start and the second becomes end, matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Indexes = Indexes(
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<Indexes?> = arrayOfNulls(size)
    }
}
