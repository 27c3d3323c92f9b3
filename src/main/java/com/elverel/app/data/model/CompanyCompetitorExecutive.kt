/*
 * Flattens an executive record with string company and person ids into an Android Parcel and
 * rebuilds it through CREATOR. A Parcel carries no field names, so writeToParcel and
 * createFromParcel must handle the same fields in the same order. Nullable non-string fields start
 * with an int marker, 0 for null and 1 for present, while strings go straight through writeString.
 * Nested ArcheType and PersonalityType values are written by their own writeToParcel and read back
 * through their own CREATOR.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class CompanyCompetitorExecutive(
    var archeType: ArcheType?,
    var companyId: String?,
    var companyLogo: String?,
    var companyName: String?,
    var executiveType: String?,
    var headline: String?,
    var personAdded: Boolean?,
    var personDesignation: String?,
    var personId: String?,
    var personImage: String?,
    var personName: String?,
    var personalityTypes: List<PersonalityType>?,
    var personType: String?
) : Parcelable {

    /**
     * Returning 0 means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A lone 0 marker stands for null; after a 1 marker, the nested ArcheType data follows at
        // once.
        if (archeType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            archeType!!.writeToParcel(dest, flags)
        }
        dest.writeString(companyId)
        dest.writeString(companyLogo)
        dest.writeString(companyName)
        dest.writeString(executiveType)
        dest.writeString(headline)
        // The Boolean takes two ints: false is written as 1 then 0, and null as a single 0.
        if (personAdded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (personAdded!!) 1 else 0)
        }
        dest.writeString(personDesignation)
        dest.writeString(personId)
        dest.writeString(personImage)
        dest.writeString(personName)
        // A non-null list writes 1, then its size, then each element; an empty list gives 1 then 0
        // and reads back as an empty list, not null.
        if (personalityTypes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(personalityTypes!!.size)
            val iter = personalityTypes!!.iterator()
            while (iter.hasNext()) {
                val personalityTypesElement = iter.next()
                personalityTypesElement.writeToParcel(dest, flags)
            }
        }
        // personType is written last, so createFromParcel must also read it last.
        dest.writeString(personType)
    }

    companion object {

        @JvmField
        val CREATOR: Creator<CompanyCompetitorExecutive> = object : Creator<CompanyCompetitorExecutive> {
            override fun createFromParcel(parcel: Parcel): CompanyCompetitorExecutive {
                // Each read takes the next value in exactly the write order; moving any line here
                // shifts every later field.
                val archeType = if (parcel.readInt() == 0) null else ArcheType.CREATOR.createFromParcel(parcel)
                val companyId = parcel.readString()
                val companyLogo = parcel.readString()
                val companyName = parcel.readString()
                val executiveType = parcel.readString()
                val headline = parcel.readString()
                val personAdded = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val personDesignation = parcel.readString()
                val personId = parcel.readString()
                val personImage = parcel.readString()
                val personName = parcel.readString()
                var personalityTypes: MutableList<PersonalityType>? = null
                if (parcel.readInt() != 0) {
                    val personalityTypes_size = parcel.readInt()
                    personalityTypes = ArrayList(personalityTypes_size)
                    for (i in 0 until personalityTypes_size) {
                        personalityTypes.add(PersonalityType.CREATOR.createFromParcel(parcel))
                    }
                }
                val personType = parcel.readString()
                return CompanyCompetitorExecutive(archeType, companyId, companyLogo, companyName, executiveType, headline, personAdded, personDesignation, personId, personImage, personName, personalityTypes, personType)
            }

            // Returns an all-null array of length i, as a Parcelable.Creator must for typed
            // arrays.
            override fun newArray(i: Int): Array<CompanyCompetitorExecutive?> {
                return kotlin.arrayOfNulls(i)
            }
        }
    }
}
