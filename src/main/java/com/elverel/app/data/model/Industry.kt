/*
 * Holds an industry entry, along with its following, deleting and selection flags, and flattens it
 * into an Android Parcel. writeToParcel writes the fields in a fixed order. The Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order, so
 * any field that is added or moved must change in both. Each nullable Boolean takes one int as a
 * presence flag, and a second int for its value only when it is present.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class Industry(
    var uid:Long = 0,
    var added: Boolean?,
    var category: String?,
    var digestContent: Boolean?,
    var fullimage: String?,
    var id: String?,
    var image: String?,
    var name: String?,
    var type: String?,
    var industryType:String?="",

    var isFollowing: Boolean? = null,
    var isDeleting: Boolean? = false,
    var isSelected: Boolean? = false

) : Parcelable {
    // Nullable booleans are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
       parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        // Copying the property to a local lets the null check smart-cast it to Boolean. For
        // example, added = true writes 1 then 1, while null writes a single 0, so the reader skips
        // the value int.
        val added = this.added
        if (added == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (added) 1 else 0)
        }
        parcel.writeString(category)
        val digestContent = this.digestContent
        if (digestContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (digestContent) 1 else 0)
        }
        parcel.writeString(fullimage)
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(type)
        // industryType defaults to an empty string but can still be set to null; writeString
        // accepts null and readString returns it as null.
        parcel.writeString(industryType)
        val isFollowing = this.isFollowing
        if (isFollowing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFollowing) 1 else 0)
        }
        val isDeleting = this.isDeleting
        if (isDeleting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDeleting) 1 else 0)
        }
        val isSelected = this.isSelected
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected) 1 else 0)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Industry> {
        override fun createFromParcel(parcel: Parcel): Industry {
            return Industry(parcel)
        }

        override fun newArray(size: Int): Array<Industry?> {
            return arrayOfNulls(size)
        }
    }
}
