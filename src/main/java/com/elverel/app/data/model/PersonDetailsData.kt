/*
 * Carries one detail entry and its nested insight entries between Android components by flattening
 * them into a Parcel. writeToParcel emits the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Any field that is added, removed or
 * reordered must change in both places together. Nested entries go through the same pair of
 * methods by recursion.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class PersonDetailsData(
    var data: String = "",
    var dataList: ArrayList<String> = ArrayList(),
    var tips: ArrayList<String> = ArrayList(),
    var description: String = "",
    var title: String = "",
    var type: String = "",
    var moreText: String = "",
    var color: String = "",
    var insightData: ArrayList<PersonDetailsData> = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeStringList(dataList)
        parcel.writeStringList(tips)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(moreText)
        parcel.writeString(color)
        // Nested items are written as a count followed by each item's own parcel data
        parcel.writeInt(insightData.size)
        for (item in insightData) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonDetailsData> {
        override fun createFromParcel(parcel: Parcel): PersonDetailsData {
            // Arguments are evaluated left to right, which lines the reads up with the write
            // order; the !! calls hold because every string field is non-null and so is written
            // non-null.
            return PersonDetailsData(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                run {
                    val size = parcel.readInt()
                    ArrayList<PersonDetailsData>(size).apply {
                        // Each nested entry is read by this same method, so an entry with two
                        // insights that each have none reads the count 2, then two entries that
                        // each end in a count of 0.
                        repeat(size) { add(createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PersonDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
