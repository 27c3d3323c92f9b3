/*
 * Pairs an optional PeopleMember with an optional Comment, which Gson maps from the "person" and
 * "comment" keys. When parcelling, each field is preceded by an int flag, 0 for null and 1 for
 * present, followed by the object's own data. createFromParcel reads the flag first and calls the
 * matching creator only when the flag is nonzero.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Notes(
        @SerializedName("person")
        var person: PeopleMember? = null,
        @SerializedName("comment")
        var comment: Comment? = Comment()): Parcelable {
    companion object CREATOR : Parcelable.Creator<Notes> {
        override fun createFromParcel(parcel: Parcel): Notes {
            return Notes(
                if (parcel.readInt() == 0) null else parcelableCreator<PeopleMember>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Comment.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Notes?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (person == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            person!!.writeToParcel(parcel, flags)
        }

        if (comment == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            comment!!.writeToParcel(parcel, flags)
        }
    }


    override fun describeContents(): Int {
        return 0
    }
}
