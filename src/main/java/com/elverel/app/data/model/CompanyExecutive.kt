/*
 * Flattens an executive record with Int company and person ids and an optional person2TechId into
 * an Android Parcel and rebuilds it through CREATOR. writeToParcel and createFromParcel share one
 * fixed field order. The two Int ids, the Boolean, the ArcheType and the PersonalityType list each
 * start with a 0/1 null marker, while strings are written directly. person2TechId is the final
 * value in the stream, so it is written after personType and read as the constructor's last
 * argument.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

/**
 * person2TechId defaults to null, so callers can leave it out when they build an instance.
 */
data class CompanyExecutive(
    var archeType: ArcheType?,
    var companyId: Int?,
    var companyLogo: String?,
    var companyName: String?,
    var executiveType: String?,
    var headline: String?,
    var personAdded: Boolean?,
    var personDesignation: String?,
    var personId: Int?,
    var personImage: String?,
    var personName: String?,
    var personalityTypes: List<PersonalityType>?,
    var personType: String?,
    var person2TechId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (archeType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            archeType!!.writeToParcel(dest, flags)
        }
        // writeInt cannot carry null, so the id gets a presence marker; for example, a companyId
        // of 42 is written as 1 then 42, and null as just 0.
        if (companyId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(companyId!!)
        }
        dest.writeString(companyLogo)
        dest.writeString(companyName)
        dest.writeString(executiveType)
        dest.writeString(headline)
        if (personAdded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (personAdded!!) 1 else 0)
        }
        dest.writeString(personDesignation)
        // personId uses the same marker-then-value pattern as companyId and sits between
        // personDesignation and personImage.
        if (personId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(personId!!)
        }
        dest.writeString(personImage)
        dest.writeString(personName)
        // The size is written before the elements so the reader can size its ArrayList and knows
        // how many PersonalityType reads to make.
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
        dest.writeString(personType)
        // This is the last write, so any new field appended here needs a read in the matching
        // position in createFromParcel.
        dest.writeString(person2TechId)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<CompanyExecutive> = object : Creator<CompanyExecutive> {
            override fun createFromParcel(parcel: Parcel): CompanyExecutive {
                val archeType = if (parcel.readInt() == 0) null else ArcheType.CREATOR.createFromParcel(parcel)
                // The presence marker is read first, and only when it is nonzero is the next int
                // taken as the id.
                val companyId = if (parcel.readInt() == 0) null else parcel.readInt()
                val companyLogo = parcel.readString()
                val companyName = parcel.readString()
                val executiveType = parcel.readString()
                val headline = parcel.readString()
                val personAdded = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val personDesignation = parcel.readString()
                val personId = if (parcel.readInt() == 0) null else parcel.readInt()
                val personImage = parcel.readString()
                val personName = parcel.readString()
                var personalityTypes: MutableList<PersonalityType>? = null
                // Any nonzero marker means a list follows; its elements are rebuilt one by one
                // through PersonalityType.CREATOR.
                if (parcel.readInt() != 0) {
                    val personalityTypes_size = parcel.readInt()
                    personalityTypes = ArrayList(personalityTypes_size)
                    for (i in 0 until personalityTypes_size) {
                        personalityTypes.add(PersonalityType.CREATOR.createFromParcel(parcel))
                    }
                }
                val personType = parcel.readString()
                // Arguments are evaluated left to right, so the trailing parcel.readString() runs
                // after every read above and takes person2TechId from the end of the stream.
                return CompanyExecutive(archeType, companyId, companyLogo, companyName, executiveType, headline, personAdded, personDesignation, personId, personImage, personName, personalityTypes, personType, parcel.readString())
            }

            // Supplies an all-null array of length i for the framework to fill.
            override fun newArray(i: Int): Array<CompanyExecutive?> {
                return kotlin.arrayOfNulls(i)
            }
        }
    }
}
