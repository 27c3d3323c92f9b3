/*
 * Holds one comment's heading, text, timestamp, flags and author, mapped from JSON keys by Gson's
 * SerializedName, and moves it through a Parcel. writeToParcel writes the three strings, then
 * editable, reasonId, changed and person, and each of those nullable fields gets a 0 or 1 presence
 * int first. createFromParcel consumes them in the same order, so any field that is added or
 * reordered must be mirrored in both methods.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * A comment with its heading, text, timestamp and the [PeopleMember] who wrote it.
 */
data class Comment(
    @SerializedName("heading") var heading: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("dateTimeStamp") var dateTimeStamp: String? = null,
    @SerializedName("editable") var editable: Boolean? = null,
    @SerializedName("reasonId") var reasonId: Int? = null,
    @SerializedName("changed") var changed: Int? = null,
    @SerializedName("person") var person: PeopleMember? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            // Each flagged field reads its presence int first and reads a second int only when the
            // flag is nonzero. editable becomes true for any nonzero value, so flag 1 with value 0
            // yields false.
            return Comment(
                heading = parcel.readString(),
                text = parcel.readString(),
                dateTimeStamp = parcel.readString(),
                editable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                reasonId = if (parcel.readInt() == 0) null else parcel.readInt(),
                changed = if (parcel.readInt() == 0) null else parcel.readInt(),
                person = parcel.readInt().let {
                    // The author's bytes follow its flag and are read by the creator that
                    // parcelableCreator finds for PeopleMember, matching the direct writeToParcel
                    // call on the write side.
                    if (it == 0) null else parcelableCreator<PeopleMember>().createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<Comment?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        dest.writeString(text)
        dest.writeString(dateTimeStamp)

        if (editable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (editable!!) 1 else 0)
        }

        if (reasonId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reasonId!!)
        }

        if (changed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(changed!!)
        }

        if (person == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            person!!.writeToParcel(dest, flags)
        }
    }
}
