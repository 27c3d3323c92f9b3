/*
 * Wraps one optional NotesComment so that an entry in a notes list may have no comment. Its parcel
 * form is 0 for null, or 1 followed by the comment's own fields.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotesResult(
    @SerializedName(value = "comment") var comment: NotesComment? = null,
) : Parcelable {
    /**
     * A nonzero marker makes NotesComment.CREATOR read the nested fields from the current
     * position, and a zero marker leaves comment null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { NotesComment.CREATOR.createFromParcel(parcel) },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (comment==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            this.comment!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotesResult> {
        override fun createFromParcel(parcel: Parcel): NotesResult {
            return NotesResult(parcel)
        }

        override fun newArray(size: Int): Array<NotesResult?> {
            return arrayOfNulls(size)
        }
    }
}
