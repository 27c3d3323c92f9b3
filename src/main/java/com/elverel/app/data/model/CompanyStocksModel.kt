/*
 * Wraps a message, one optional CompanyStocksResponse and an optional status for a Parcel. The
 * nested response is written inline by its own writeToParcel after a presence flag, so its bytes
 * sit between the message and the status. Reading stays aligned only while the constructor and
 * writeToParcel keep this order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class CompanyStocksModel(
    var message: String?,
    var response: CompanyStocksResponse?,
    var status: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // presence flag, then the object
        if (parcel.readInt() == 0) null else CompanyStocksResponse.CREATOR.createFromParcel(parcel),
        // presence flag, then value
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        val response = response
        // A null response writes only the 0 flag, so the constructor must test that flag before it
        // calls CompanyStocksResponse.CREATOR.
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
        val status = status
        // A present status takes two ints: true writes 1,1 and false writes 1,0. A null status
        // writes a single 0.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyStocksModel> {
        override fun createFromParcel(parcel: Parcel): CompanyStocksModel {
            return CompanyStocksModel(parcel)
        }

        override fun newArray(size: Int): Array<CompanyStocksModel?> {
            return arrayOfNulls(size)
        }
    }
}
