/*
 * Holds an optional ChartsData followed by five nullable strings. The ChartsData block comes
 * first, marked by a presence flag and written by ChartsData's own writeToParcel. The strings then
 * follow in declaration order, and the Parcel constructor reads the same sequence.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class CompanyStocksResponse(
    var chartsData: ChartsData?,
    var companyName: String?,
    var graphDay: String?,
    var graphOriginal: String?,
    var graphYear: String?,
    var status: String?
) : Parcelable {
    /**
     * Every string slot has the same type, so swapping any two reads relative to writeToParcel
     * would silently put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        // presence flag, then the object
        if (parcel.readInt() == 0) null else ChartsData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val chartsData = chartsData
        if (chartsData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chartsData.writeToParcel(parcel, flags)
        }
        parcel.writeString(companyName)
        parcel.writeString(graphDay)
        parcel.writeString(graphOriginal)
        parcel.writeString(graphYear)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray returns an array of nulls of the requested size for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<CompanyStocksResponse> {
        override fun createFromParcel(parcel: Parcel): CompanyStocksResponse {
            return CompanyStocksResponse(parcel)
        }

        override fun newArray(size: Int): Array<CompanyStocksResponse?> {
            return arrayOfNulls(size)
        }
    }
}
