/*
 * Four required strings that an Android Parcel can carry, written and read back in one fixed
 * order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class GroupPersonalities(
    val color: String,
    val end: String,
    val percentage: String,
    val start: String
) : Parcelable {

    /**
     * Parcel values are positional, so this order (color, end, percentage, start) must match the
     * reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(color)
        out.writeString(end)
        out.writeString(percentage)
        out.writeString(start)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GroupPersonalities> {
        /**
         * Each !! throws NullPointerException if a string reads back null.
         */
        override fun createFromParcel(parcel: Parcel): GroupPersonalities = GroupPersonalities(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<GroupPersonalities?> = arrayOfNulls(size)
    }
}
