/*
 * Holds one filter entry with all-nullable fields and flattens it into an Android Parcel so it can
 * pass between components. writeToParcel and createFromParcel must handle the six fields in the
 * same order. isSelected takes one or two ints, so any mismatch shifts every later read.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class Filter(
    var filterColor: String?,
    var filterId: String?,
    var filterName: String?,
    var filterTypeName: String?,
    var isSelected: Boolean?,
    var subFilterId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterColor)
        parcel.writeString(filterId)
        parcel.writeString(filterName)
        parcel.writeString(filterTypeName)
        // A presence flag precedes the value; null is written as the flag 0 alone.
        val selected = isSelected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        }
        parcel.writeString(subFilterId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Filter> {
        /**
         * Reads fields back in write order; for example, a stored false is the ints 1 then 0,
         * giving false, while a lone 0 gives null.
         */
        override fun createFromParcel(parcel: Parcel): Filter {
            return Filter(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }

}
