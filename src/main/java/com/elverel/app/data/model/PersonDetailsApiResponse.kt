/*
 * Writes and reads the response to an Android Parcel by hand. Each nullable part is preceded by a
 * 0 or 1 presence flag, the result list also by its size, and the two note counts come last.
 * createFromParcel must read the values in exactly the order writeToParcel writes them, or later
 * fields are read from the wrong bytes.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PersonDetailsApiResponse(var popUpResponse: PopUpResponse?,
                                    var result: List<PersonDetailsResult>?,
                                    var newNotes: Int = 0,
                                    var personNotes: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag means null, and the reader then skips the nested object.
        if (popUpResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            popUpResponse!!.writeToParcel(parcel, flags)
        }

        if (result == null) {
            parcel.writeInt(0)
        } else {


            parcel.writeInt(1)
            // The size is needed so the reader knows how many items to read; flag 1, size 2 is
            // followed by two items.
            parcel.writeInt(result!!.size)
            for (i in result!!) {
                i.writeToParcel(parcel, flags)
            }

        }

        parcel.writeInt(newNotes)
        parcel.writeInt(personNotes)
    }

    companion object CREATOR : Parcelable.Creator<PersonDetailsApiResponse> {
        override fun createFromParcel(parcel: Parcel): PersonDetailsApiResponse {
            val _popUpResponse = if (parcel.readInt() != 0) {
                parcelableCreator<PopUpResponse>().createFromParcel(parcel)
            } else null

            val _result = if (parcel.readInt() != 0) {

                val size = parcel.readInt()
                val f = ArrayList<PersonDetailsResult>(size)
                if (size > 0) {
                    for (i in 0 until size) {
                        f.add(PersonDetailsResult.CREATOR.createFromParcel(parcel))
                    }
                }
                f
            } else null

            // These are read last to match the write order, so swapping the two reads would
            // silently exchange the counts.
            val newNotes = parcel.readInt()
            val personNotes = parcel.readInt()

            return PersonDetailsApiResponse(_popUpResponse, _result, newNotes, personNotes)
        }

        override fun newArray(size: Int): Array<PersonDetailsApiResponse?> {
            return arrayOfNulls(size)
        }
    }
}
