/*
 * Holds one buyer group and lets Android pass it between components as a Parcel. The group has
 * logos, personalities, executives and two Matched values. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order: string list, id, name, personality
 * list, executive list, count string, then the two Matched objects. Nested items go through their
 * own writeToParcel and CREATOR, so no class names are stored and element types must match exactly
 * on both sides.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class BuyerGroups(
    val companyLogos: ArrayList<String>?,
    val groupId: Long,
    var groupName: String?,
    val groupPersonality: ArrayList<GroupPersonalities>?,
    val persons: ArrayList<Executive>?,
    val personsCount: String?,
    val matched_persons: Matched?,
    val matched_companies: Matched?
) : Parcelable {
    /**
     * Reads back in write order; a 0 flag yields null, anything else reads the nested data that
     * follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else readList(parcel, GroupPersonalities.CREATOR),
        if (parcel.readInt() == 0) null else readList(parcel, Executive.CREATOR),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Matched.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Matched.CREATOR.createFromParcel(parcel)
    ) {
    }

    // Each nullable list or object is preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as -1, which createStringArrayList turns back into null, so this
        // field needs no extra flag.
        parcel.writeStringList(companyLogos)
        parcel.writeLong(groupId)
        parcel.writeString(groupName)
        if (groupPersonality == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells readList how many items to rebuild; an empty list writes 1 then 0
            // and comes back empty, not null.
            parcel.writeInt(groupPersonality.size)
            for (personality in groupPersonality) {
                personality.writeToParcel(parcel, flags)
            }
        }
        if (persons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(persons.size)
            for (executive in persons) {
                executive.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(personsCount)
        if (matched_persons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            matched_persons.writeToParcel(parcel, flags)
        }
        if (matched_companies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            matched_companies.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyerGroups> {
        override fun createFromParcel(parcel: Parcel): BuyerGroups {
            return BuyerGroups(parcel)
        }

        override fun newArray(size: Int): Array<BuyerGroups?> {
            return arrayOfNulls(size)
        }

        // Reads a size followed by that many items.
        private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            for (index in 0 until size) {
                list.add(creator.createFromParcel(parcel))
            }
            return list
        }
    }
}
