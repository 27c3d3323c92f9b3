/*
 * Holds a group of PeopleMember entries with a title and a type, and is written as the nested
 * items of CompanyStaffModel's list. The list goes first as a presence flag, then its size and
 * items, followed by title and type as strings. The Parcel constructor reads them back in that
 * order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CompanyStaffResponse(
    var data: List<PeopleMember>?,
    var title: String?,
    var type: String?
) : Parcelable {
    /**
     * Items are rebuilt with the creator that parcelableCreator returns for PeopleMember, so each
     * one must have been written by that class's own writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        // presence flag, then size and items
        if (parcel.readInt() == 0) null
        else MutableList(parcel.readInt()) { parcelableCreator<PeopleMember>().createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyStaffResponse> {
        override fun createFromParcel(parcel: Parcel): CompanyStaffResponse {
            return CompanyStaffResponse(parcel)
        }

        override fun newArray(size: Int): Array<CompanyStaffResponse?> {
            return arrayOfNulls(size)
        }
    }
}
