/*
 * Passes a list of person mentions through a Parcel. The list is written as a count followed by
 * each element, and CREATOR reads the count back to know how many elements to rebuild.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Entities(
    @SerializedName("personMentions")
    var personMentions: ArrayList<PersonMentions> = arrayListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Element count followed by each element
        parcel.writeInt(personMentions.size)
        for (mention in personMentions) {
            mention.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Entities> {
        override fun createFromParcel(parcel: Parcel): Entities {
            // For example, a count of 2 runs the loop twice, reading two PersonMentions in their
            // written order. A negative count makes the ArrayList constructor throw before any
            // element is read.
            val count = parcel.readInt()
            val list = ArrayList<PersonMentions>(count)
            var index = 0
            while (index != count) {
                list.add(PersonMentions.CREATOR.createFromParcel(parcel))
                index++
            }
            // An empty list round-trips as a single 0 count and comes back as an empty list.
            return Entities(list)
        }

        override fun newArray(size: Int): Array<Entities?> {
            return arrayOfNulls(size)
        }
    }
}
