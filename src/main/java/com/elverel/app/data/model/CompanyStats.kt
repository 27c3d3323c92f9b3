/*
 * Stores one company statistic as six strings, which are written and read in declaration order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class CompanyStats(
    val type: String,
    val name: String,
    val value: String,
    val sign: String?,
    val color: String?,
    val companyName: String
): Parcelable {
    /**
     * Only sign and color may be null. The other four fields are non-null by type, so
     * writeToParcel never writes null for them. If a Parcel holds null in one of those slots, the
     * matching !! throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeString(sign)
        parcel.writeString(color)
        parcel.writeString(companyName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyStats> {
        override fun createFromParcel(parcel: Parcel): CompanyStats {
            return CompanyStats(parcel)
        }

        override fun newArray(size: Int): Array<CompanyStats?> {
            return arrayOfNulls(size)
        }
    }
}
