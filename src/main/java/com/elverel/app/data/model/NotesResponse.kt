/*
 * Wraps the list of NotesResult items in a reply and parcels it as a count followed by each
 * element in list order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotesResponse(
    @SerializedName(value = "notesResult") var notesResult: ArrayList<NotesResult> = arrayListOf()
) : Parcelable {
    /**
     * The leading int sizes the list and sets how many NotesResult records are read next, and a
     * count of zero gives an empty list. Any mismatch with the writer would misalign every field
     * that follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { count ->
            ArrayList<NotesResult>(count).apply {
                repeat(count) { add(NotesResult.CREATOR.createFromParcel(parcel)) }
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(notesResult.size)
        notesResult.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotesResponse> {
        override fun createFromParcel(parcel: Parcel): NotesResponse {
            return NotesResponse(parcel)
        }

        override fun newArray(size: Int): Array<NotesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
