/*
 * Holds the reply's list of Notes and flattens it into a Parcel as a count followed by each note.
 * createFromParcel reads the count back, then that many Notes in order, so it relies on Notes
 * reading exactly what it writes.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReasonApiResponse(
    @SerializedName("notes") var notes: ArrayList<Notes> = arrayListOf(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Size first, then each note
        out.writeInt(notes.size)
        for (note in notes) {
            note.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReasonApiResponse> {
        override fun createFromParcel(parcel: Parcel): ReasonApiResponse {
            val count = parcel.readInt()
            val list = ArrayList<Notes>(count)
            var i = 0
            while (i != count) {
                // Each call reads one note's data from the parcel's current position.
                list.add(Notes.CREATOR.createFromParcel(parcel))
                i++
            }
            return ReasonApiResponse(list)
        }

        override fun newArray(size: Int): Array<ReasonApiResponse?> {
            return arrayOfNulls(size)
        }
    }
}
