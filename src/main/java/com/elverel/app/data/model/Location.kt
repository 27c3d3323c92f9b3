/*
 * Pair of nullable coordinate strings, made Parcelable by hand. writeToParcel and CREATOR both use
 * the same two-string order, xAxis then yAxis.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class Location(var xAxis: String?, var yAxis: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(xAxis)
        parcel.writeString(yAxis)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location {
                return Location(
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }

        }
    }
}
