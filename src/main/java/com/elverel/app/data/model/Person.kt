/*
 * Carries a person's profile, with company and personality details, between Android components by
 * flattening it into a Parcel and rebuilding it. writeToParcel emits every field in declaration
 * order. Nullable ints, the Boolean, the archetype and both lists get a 0/1 presence flag, while
 * strings go straight to writeString. The Parcel constructor, reached through
 * CREATOR.createFromParcel, must read the same fields in the same order, so adding, removing or
 * reordering a property means changing both sides together.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable and mutable, and this property order is the order the fields take in
 * the Parcel.
 */
data class Person(
    var archeType: ArcheType?,
    var companyId: Int?,
    var companyLogo: String?,
    var companyName: String?,
    var companyPersonality: List<CompanyPersonality>?,
    var confidence: String?,
    var executiveType: String?,
    var headline: String?,
    var personAdded: Boolean?,
    var personDesignation: String?,
    var personId: Int?,
    var personImage: String?,
    var personName: String?,
    var personType: String?,
    var personalityTypes: List<PersonalityType>?
) : Parcelable {
    // Each nullable value is preceded by an int flag: 0 for null, otherwise the value follows.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ArcheType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else readList(parcel, CompanyPersonality.CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else readList(parcel, PersonalityType.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null inside
        // the else branch; the same pattern repeats for each flagged field below.
        val archeType = archeType
        if (archeType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            archeType.writeToParcel(parcel, flags)
        }
        val companyId = companyId
        if (companyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(companyId)
        }
        parcel.writeString(companyLogo)
        parcel.writeString(companyName)
        val companyPersonality = companyPersonality
        if (companyPersonality == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so readList knows how many to create; for example,
            // two entries write flag 1, size 2, then both items.
            parcel.writeInt(companyPersonality.size)
            for (item in companyPersonality) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(confidence)
        parcel.writeString(executiveType)
        parcel.writeString(headline)
        val personAdded = personAdded
        if (personAdded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes a second int, 1 or 0, which the constructor turns back into a
            // Boolean with != 0.
            parcel.writeInt(if (personAdded) 1 else 0)
        }
        parcel.writeString(personDesignation)
        val personId = personId
        if (personId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(personId)
        }
        parcel.writeString(personImage)
        parcel.writeString(personName)
        parcel.writeString(personType)
        val personalityTypes = personalityTypes
        if (personalityTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(personalityTypes.size)
            for (item in personalityTypes) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0, so no special contents such as file descriptors are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Person> {
        override fun createFromParcel(parcel: Parcel): Person {
            return Person(parcel)
        }

        /**
         * Slots start null for the caller to fill.
         */
        override fun newArray(size: Int): Array<Person?> {
            return arrayOfNulls(size)
        }

        // Reads a size-prefixed list of parcelable items.
        private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
            // This count must be the one writeToParcel wrote right after the presence flag, and it
            // also sets the list's initial capacity.
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            repeat(size) {
                list.add(creator.createFromParcel(parcel))
            }
            return list
        }
    }
}
