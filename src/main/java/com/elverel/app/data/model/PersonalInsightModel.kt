/*
 * Wraps a status message, a list of PersonalInsightResponse items and a success flag, and parcels
 * them in that order, with the Parcel constructor reading them back in the same sequence.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class PersonalInsightModel(
    var message: String = "",
    var response: List<PersonalInsightResponse> = listOf(),
    var status: Boolean = false
) : Parcelable {
    /**
     * The !! on message relies on writeToParcel never writing null, which holds because message is
     * non-nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { PersonalInsightResponse.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        // The response list is non-nullable, so it needs no presence marker: size then items, and
        // an empty list writes just 0.
        out.writeInt(response.size)
        for (item in response) {
            item.writeToParcel(out, flags)
        }
        // The flag is stored as 1 or 0, and the constructor treats any nonzero int as true.
        out.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalInsightModel> {
        override fun createFromParcel(parcel: Parcel): PersonalInsightModel {
            return PersonalInsightModel(parcel)
        }

        override fun newArray(size: Int): Array<PersonalInsightModel?> {
            return arrayOfNulls(size)
        }
    }
}
