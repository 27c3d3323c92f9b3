/*
 * Holds a counted, titled group of detail entries plus a loosely typed details value, and flattens
 * it into a Parcel. count and data each start with an int presence flag. data is then stored as a
 * size followed by each PersonDetailsData written by its own method, and details goes through
 * Parcel's generic value writing. createFromParcel reads everything back in the same order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class PersonDetailsResult(
    var count: Int?,
    var data: List<PersonDetailsData>?,
    var details: Any? = null,
    var title: String?,
    var type: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag
        val count = count
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        val data = data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For count 5 and an empty list the parcel starts 1, 5, 1, 0, while a null list writes
            // only 0.
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
        // writeValue only handles types that Parcel knows how to marshal, so details must hold one
        // of those for the write to succeed.
        parcel.writeValue(details)
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonDetailsResult> {
        override fun createFromParcel(parcel: Parcel): PersonDetailsResult {
            return PersonDetailsResult(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // The list always comes back as an ArrayList, whatever List type was written.
                    ArrayList<PersonDetailsData>(size).apply {
                        repeat(size) { add(PersonDetailsData.CREATOR.createFromParcel(parcel)) }
                    }
                } else {
                    null
                },
                parcel.readValue(PersonDetailsResult::class.java.classLoader),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PersonDetailsResult?> {
            return arrayOfNulls(size)
        }
    }
}
