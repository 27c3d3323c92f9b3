/*
 * Holds one recommended company's profile, its personality and pulse lists, and the UI flags for
 * following, deleting and selection, and lets the whole object be passed through an Android
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order, so the two methods must always be changed together. Each nullable
 * list and each nullable Boolean is preceded by an int presence marker, and list items are written
 * and read by their own Parcelable code.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class RecommendedCompany(
    var id: Long = 0,
    var companyDomain: String?,
    var companyId: String?,
    var companyLogo: String?,
    var companyMainWebsite: String?,
    var companyName: String?,
    var companyPersonality: List<TopEntityCompanyPersonality>?,
    var companyPulse: List<CompanyPulse>?,
    var companySharePrice: String?,
    var companySubscribed: Boolean?,
    var companySubscribers: String?,
    var companyTicker: String?,
    var companyWebsite: String?,
    var companyType: String?,
    var isFollowing: Boolean? = null,
    var isDeleting: Boolean? = false,
    var isSelected: Boolean? = false
) : Parcelable {
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RecommendedCompany> {
        override fun createFromParcel(parcel: Parcel): RecommendedCompany {
            // Each read must match the position and type of the matching write in writeToParcel,
            // because reading one value out of step shifts every field after it.
            return RecommendedCompany(
                id = parcel.readLong(),
                companyDomain = parcel.readString(),
                companyId = parcel.readString(),
                companyLogo = parcel.readString(),
                companyMainWebsite = parcel.readString(),
                companyName = parcel.readString(),
                // A null marker (0) or a present marker followed by the size and the items
                companyPersonality = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        // The size is read only after a nonzero marker, so a two-item list arrives
                        // as 1, 2 and then the two item records.
                        val size = parcel.readInt()
                        ArrayList<TopEntityCompanyPersonality>(size).apply {
                            // Items are rebuilt by TopEntityCompanyPersonality's own CREATOR, so
                            // that class must read exactly what its writeToParcel writes.
                            repeat(size) { add(TopEntityCompanyPersonality.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                },
                companyPulse = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        ArrayList<CompanyPulse>(size).apply {
                            repeat(size) { add(CompanyPulse.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                },
                companySharePrice = parcel.readString(),
                companySubscribed = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                companySubscribers = parcel.readString(),
                companyTicker = parcel.readString(),
                companyWebsite = parcel.readString(),
                companyType = parcel.readString(),
                isFollowing = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                isDeleting = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                isSelected = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<RecommendedCompany?> {
            // The framework fills the null slots afterwards.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Returning 0 flags no special contents, such as file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(id)
        writeString(companyDomain)
        writeString(companyId)
        writeString(companyLogo)
        writeString(companyMainWebsite)
        writeString(companyName)
        // Binding the list to a local val lets it be smart-cast to non-null. The Boolean
        // properties below cannot be smart-cast, so they need !!.
        when (val personality = companyPersonality) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(personality.size)
                // Inside forEach, this is the Parcel taken from with, and flags are passed through
                // unchanged.
                personality.forEach { it.writeToParcel(this, flags) }
            }
        }
        when (val pulse = companyPulse) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(pulse.size)
                pulse.forEach { it.writeToParcel(this, flags) }
            }
        }
        writeString(companySharePrice)
        when (companySubscribed) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                // !! is needed because a mutable property is not smart-cast; the null branch above
                // has already handled the null case.
                writeInt(if (companySubscribed!!) 1 else 0)
            }
        }
        writeString(companySubscribers)
        writeString(companyTicker)
        writeString(companyWebsite)
        writeString(companyType)
        when (isFollowing) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (isFollowing!!) 1 else 0)
            }
        }
        when (isDeleting) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (isDeleting!!) 1 else 0)
            }
        }
        when (isSelected) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (isSelected!!) 1 else 0)
            }
        }
    }
}
