/*
 * Holds one person record (an archetype, id, image, name, personality type list and LinkedIn URL)
 * and makes it Parcelable. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in the same order. The nested archetype and each
 * personality type are written by their own writeToParcel and rebuilt by their types' CREATORs.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * linkedinUrl is the only property with a default, null, and it is also the last field in the
 * parcel.
 */
data class CompanyCeo(
    var archeType: ArcheType?,
    var personId: Int?,
    var personImage: String?,
    var personName: String?,
    var personalityTypes: List<PersonalityType?>?,
    var linkedinUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val archeType = this.archeType
        if (archeType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            archeType.writeToParcel(parcel, flags)
        }
        val personId = this.personId
        if (personId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(personId)
        }
        parcel.writeString(personImage)
        parcel.writeString(personName)
        val personalityTypes = this.personalityTypes
        if (personalityTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Same layout as Company's lists: flag 1, then the count, then a flag per element so
            // null entries survive. An empty list writes 1 and then 0, which reads back as an
            // empty list rather than null.
            parcel.writeInt(personalityTypes.size)
            for (type in personalityTypes) {
                if (type == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    type.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(linkedinUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CompanyCeo> {
        override fun createFromParcel(parcel: Parcel): CompanyCeo {
            val archeType = if (parcel.readInt() == 0) null else ArcheType.CREATOR.createFromParcel(parcel)
            val personId = if (parcel.readInt() == 0) null else parcel.readInt()
            val personImage = parcel.readString()
            val personName = parcel.readString()
            val personalityTypes: ArrayList<PersonalityType?>?
            if (parcel.readInt() == 0) {
                personalityTypes = null
            } else {
                val size = parcel.readInt()
                personalityTypes = ArrayList(size)
                for (i in 0 until size) {
                    personalityTypes.add(
                        if (parcel.readInt() == 0) null
                        else PersonalityType.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            // linkedinUrl is read inline as the last argument. Kotlin evaluates arguments left to
            // right, so this read happens after the list loop, matching its position at the end of
            // the written data.
            return CompanyCeo(archeType, personId, personImage, personName, personalityTypes, parcel.readString())
        }

        override fun newArray(size: Int): Array<CompanyCeo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyCeo> = Creator()
    }
}
