/*
 * Carries a message, an optional list of CompanyStaffResponse groups and an optional status across
 * a Parcel. writeToParcel lays the fields out in a fixed order, and the Parcel constructor reads
 * them back in that same order, so the two must change together. The CREATOR companion builds
 * instances through that constructor.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class CompanyStaffModel(
    var message: String?,
    var response: List<CompanyStaffResponse>?,
    var status: Boolean?
) : Parcelable {
    /**
     * A false status arrives as the ints 1 then 0 and becomes false. A lone 0 becomes null, and no
     * second int is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // presence flag, then size and items
        if (parcel.readInt() == 0) null
        else MutableList(parcel.readInt()) { CompanyStaffResponse.CREATOR.createFromParcel(parcel) },
        // presence flag, then value
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        val response = response
        // Null and empty differ here. Null writes only the 0 flag, while an empty list writes 1
        // then size 0 and reads back as an empty list.
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(response.size)
            for (item in response) {
                item.writeToParcel(parcel, flags)
            }
        }
        val status = status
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

    companion object CREATOR : Parcelable.Creator<CompanyStaffModel> {
        override fun createFromParcel(parcel: Parcel): CompanyStaffModel {
            return CompanyStaffModel(parcel)
        }

        override fun newArray(size: Int): Array<CompanyStaffModel?> {
            return arrayOfNulls(size)
        }
    }
}
