/*
 * Holds a PersonInfo and an Indexes, read from the JSON keys "params" and "indexes" through Gson
 * annotations. It passes through an Android Parcel by handing each part to that part's own write
 * and create methods.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PersonMentions(
    @SerializedName("params")
    val params: PersonInfo = PersonInfo(),
    @SerializedName("indexes")
    val indexes: Indexes = Indexes()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        params.writeToParcel(out, flags)
        indexes.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<PersonMentions> {
        /**
         * Reads in the same order writeToParcel writes, params then indexes. Swapping the order on
         * either side would misread the parcel.
         */
        override fun createFromParcel(parcel: Parcel): PersonMentions {
            return PersonMentions(
                params = PersonInfo.CREATOR.createFromParcel(parcel),
                indexes = Indexes.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PersonMentions?> {
            return arrayOfNulls(size)
        }
    }
}
