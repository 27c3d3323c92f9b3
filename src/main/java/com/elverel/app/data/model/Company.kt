/*
 * Holds one company's profile data and lets it be passed between Android components as a
 * Parcelable. writeToParcel writes every property in declaration order, and
 * Creator.createFromParcel reads them back in that same order. Together the two methods form a
 * fixed layout, so any change must be made to both at once. Each element of the personality and
 * pulse lists is written by its own writeToParcel and rebuilt by its type's CREATOR. The companion
 * CREATOR is what Android uses to rebuild instances.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode and copy cover all fourteen constructor properties, including
 * id and isSelected. Only id and isSelected have defaults, so every other argument must be passed.
 */
data class Company(
    var id: Long = 0,
    var companyDomain: String?,
    var companyId: Int?,
    var companyLogo: String?,
    var companyMainWebsite: String?,
    var companyName: String?,
    var companyPersonality: List<TopEntityCompanyPersonality?>?,
    var companyPulse: List<CompanyPulse?>?,
    var companySharePrice: String?,
    var companySubscribed: Boolean?,
    var companySubscribers: Int?,
    var companyTicker: String?,
    var companyWebsite: String?,
    var isSelected: Boolean? = false
) : Parcelable {

    // Nullable values are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Strings need no presence flag, because Parcel.writeString records null itself and
        // readString returns it.
        parcel.writeString(companyDomain)
        val companyId = this.companyId
        if (companyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(companyId)
        }
        parcel.writeString(companyLogo)
        parcel.writeString(companyMainWebsite)
        parcel.writeString(companyName)
        val companyPersonality = this.companyPersonality
        if (companyPersonality == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the flag so the reader knows how many elements to loop over. Each
            // element then gets its own flag, so a null entry keeps its position. Example:
            // listOf(a, null) writes 1, 2, 1, then a's fields, then 0.
            parcel.writeInt(companyPersonality.size)
            for (personality in companyPersonality) {
                if (personality == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    personality.writeToParcel(parcel, flags)
                }
            }
        }
        val companyPulse = this.companyPulse
        if (companyPulse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(companyPulse.size)
            for (pulse in companyPulse) {
                if (pulse == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    pulse.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(companySharePrice)
        val companySubscribed = this.companySubscribed
        if (companySubscribed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int after the presence flag: true writes 1 and false
            // writes 0.
            parcel.writeInt(if (companySubscribed) 1 else 0)
        }
        val companySubscribers = this.companySubscribers
        if (companySubscribers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(companySubscribers)
        }
        parcel.writeString(companyTicker)
        parcel.writeString(companyWebsite)
        val isSelected = this.isSelected
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected) 1 else 0)
        }
    }

    /**
     * Returns 0, declaring that the written data holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Company> {
        override fun createFromParcel(parcel: Parcel): Company {
            // Reads must follow exactly the order writeToParcel used. A missing or extra read
            // shifts every later field onto the wrong data.
            val id = parcel.readLong()
            val companyDomain = parcel.readString()
            // A flag of 0 means null and no value follows. Any other flag means the next int is
            // read as the value.
            val companyId = if (parcel.readInt() == 0) null else parcel.readInt()
            val companyLogo = parcel.readString()
            val companyMainWebsite = parcel.readString()
            val companyName = parcel.readString()
            val companyPersonality: ArrayList<TopEntityCompanyPersonality?>?
            if (parcel.readInt() == 0) {
                companyPersonality = null
            } else {
                val size = parcel.readInt()
                companyPersonality = ArrayList(size)
                for (i in 0 until size) {
                    // Each element's flag is read before delegating to the CREATOR. The delegate
                    // must consume exactly what that element's writeToParcel produced, or the next
                    // element's flag will not line up.
                    companyPersonality.add(
                        if (parcel.readInt() == 0) null
                        else TopEntityCompanyPersonality.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            val companyPulse: ArrayList<CompanyPulse?>?
            if (parcel.readInt() == 0) {
                companyPulse = null
            } else {
                val size = parcel.readInt()
                companyPulse = ArrayList(size)
                for (i in 0 until size) {
                    companyPulse.add(
                        if (parcel.readInt() == 0) null
                        else CompanyPulse.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            val companySharePrice = parcel.readString()
            // Any nonzero stored int decodes as true, so a written 1 gives true and 0 gives false.
            val companySubscribed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val companySubscribers = if (parcel.readInt() == 0) null else parcel.readInt()
            val companyTicker = parcel.readString()
            val companyWebsite = parcel.readString()
            val isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return Company(
                id,
                companyDomain,
                companyId,
                companyLogo,
                companyMainWebsite,
                companyName,
                companyPersonality,
                companyPulse,
                companySharePrice,
                companySubscribed,
                companySubscribers,
                companyTicker,
                companyWebsite,
                isSelected
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Company> = Creator()
    }
}
