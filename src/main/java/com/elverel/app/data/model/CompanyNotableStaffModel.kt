/*
 * Carries a message, an optional list of CompanyNotableStaff and an optional status flag through
 * an Android Parcel. The secondary constructor reads the fields in the same order that
 * writeToParcel writes them. Each nullable non-string field is preceded by a presence int.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class CompanyNotableStaffModel(
    var message: String?,
    var response: MutableList<CompanyNotableStaff>?,
    var status: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            CompanyNotableStaff.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        val response = response
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(response.size)
            for (staff in response) {
                staff.writeToParcel(parcel, flags)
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

    companion object CREATOR : Parcelable.Creator<CompanyNotableStaffModel> {
        override fun createFromParcel(parcel: Parcel): CompanyNotableStaffModel {
            return CompanyNotableStaffModel(parcel)
        }

        override fun newArray(size: Int): Array<CompanyNotableStaffModel?> {
            return arrayOfNulls(size)
        }
    }
}
