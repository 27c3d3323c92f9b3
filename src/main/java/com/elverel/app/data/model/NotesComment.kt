/*
 * Models one note comment with optional text, timestamp, flags, id, author and entities, parsed by
 * Gson and carried through Android Parcels. Each nullable non-string field is written as a
 * presence int, 0 for null or 1 followed by the value, and the parcel constructor reads that same
 * sequence back in the same order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class NotesComment(
    @SerializedName(value = "text") var text: String? = null,
    @SerializedName(value = "dateTimeStamp") var dateTimeStamp: String? = null,
    @SerializedName(value = "editable") var editable: Boolean? = null,
    @SerializedName(value = "noteId") var noteId: Int? = null,
    @SerializedName(value = "changed") var changed: Boolean? = null,
    @SerializedName(value = "person") var person: PeopleMember?,
    @SerializedName(value = "entities") var entities: Entities? = Entities()
) : Parcelable {
    /**
     * Each takeIf first reads the presence marker and reads the value only when the marker is
     * nonzero, so a null field takes one int and a set field two or more. For example,
     * editable=false writes 1 then 0 and reads back as false, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<PeopleMember>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { Entities.CREATOR.createFromParcel(parcel) },

        ) {
    }

    /**
     * Strings need no marker because writeString records null itself, while Boolean and Int values
     * get an explicit flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.text)
        parcel.writeString(this.dateTimeStamp)
        if (this.editable == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.editable!!) 1 else 0)
        }
        if (this.noteId==null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.noteId!!)
        }
        if (this.changed==null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.changed!!) 1 else 0)
        }

        if (this.person==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            this.person!!.writeToParcel(parcel, flags)
        }
        if (this.entities==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            this.entities!!.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotesComment> {
        override fun createFromParcel(parcel: Parcel): NotesComment {
            return NotesComment(parcel)
        }

        override fun newArray(size: Int): Array<NotesComment?> {
            return arrayOfNulls(size)
        }
    }
}
