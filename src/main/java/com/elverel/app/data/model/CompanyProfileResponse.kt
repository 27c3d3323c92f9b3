/*
 * Holds a profile record of nested objects, lists, strings, numbers and flags as a mutable data
 * class that can travel through Android Parcels. writeToParcel and the Parcel constructor are a
 * mirrored pair. Each field is written and read in declared order, and nested objects go through
 * their own writeToParcel and CREATOR. The CREATOR companion hands incoming parcels to that
 * constructor. Any field added, removed or reordered must change both sides at the same position,
 * or every later field is read from the wrong bytes.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CompanyProfileResponse(
    var companyAddress: CompanyAddress?,
    var companyCeo: CompanyCeo?,
    var companyDomain: String?,
    var companyExecutives: List<CompanyExecutive>?,
    var companyFinancialInfo: CompanyFinancialInfo?,
    var companyFounded: String?,
    var companyId: Int?,
    var companyIndustry: String?,
    var companyIndustryId: Int?,
    var companyLogo: String?,
    var companyMainWebsite: String?,
    var companyName: String?,
    var companyPdfFlag: Boolean?,
    var companyPdfNumber: String?,
    var companyPersonality: ArrayList<CompanyPersonality>?,
    var companySubscribed: Boolean?,
    var companyTicker: String?,
    var companyWebsite: String?,
    var description: String?,
    var linkedinLink: String?,
    var ranking: List<Ranking>?,
    var twitterLink: String?,
    var userAccountDetails: UserAccountDetails?,
    var userCompanyFollowers: Int?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present);
    // lists are written as their size followed by the bare elements.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CompanyAddress.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CompanyCeo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<CompanyExecutive>(size).apply { repeat(size) { add(CompanyExecutive.CREATOR.createFromParcel(parcel)) } } },
        if (parcel.readInt() == 0) null else CompanyFinancialInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<CompanyPersonality>(size).apply { repeat(size) { add(CompanyPersonality.CREATOR.createFromParcel(parcel)) } } },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<Ranking>(size).apply { repeat(size) { add(parcelableCreator<Ranking>().createFromParcel(parcel)) } } },
        parcel.readString(),
        if (parcel.readInt() == 0) null else UserAccountDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Each nested object is written by calling its own writeToParcel directly rather than
     * writeParcelable, so no class name goes into the parcel and the reader must call that exact
     * type's CREATOR at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (companyAddress == null) { parcel.writeInt(0) } else { parcel.writeInt(1); companyAddress?.writeToParcel(parcel, flags) }
        if (companyCeo == null) { parcel.writeInt(0) } else { parcel.writeInt(1); companyCeo?.writeToParcel(parcel, flags) }
        // Strings get no presence flag because writeString and readString carry null themselves.
        parcel.writeString(companyDomain)
        // A list becomes flag, size, elements: three executives write 1, 3, then three records; an
        // empty list writes 1, 0 and reads back as an empty list, not null.
        if (companyExecutives == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(companyExecutives!!.size); companyExecutives!!.forEach { it.writeToParcel(parcel, flags) } }
        if (companyFinancialInfo == null) { parcel.writeInt(0) } else { parcel.writeInt(1); companyFinancialInfo?.writeToParcel(parcel, flags) }
        parcel.writeString(companyFounded)
        // For companyId 42 this writes 1 then 42; null writes a single 0, and the reader then
        // reads no value for it.
        if (companyId == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(companyId!!) }
        parcel.writeString(companyIndustry)
        if (companyIndustryId == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(companyIndustryId!!) }
        parcel.writeString(companyLogo)
        parcel.writeString(companyMainWebsite)
        parcel.writeString(companyName)
        // Booleans take two ints when present: true is 1, 1, false is 1, 0, and null is a lone 0.
        if (companyPdfFlag == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(if (companyPdfFlag!!) 1 else 0) }
        parcel.writeString(companyPdfNumber)
        if (companyPersonality == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(companyPersonality!!.size); companyPersonality!!.forEach { it.writeToParcel(parcel, flags) } }
        if (companySubscribed == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(if (companySubscribed!!) 1 else 0) }
        parcel.writeString(companyTicker)
        parcel.writeString(companyWebsite)
        parcel.writeString(description)
        parcel.writeString(linkedinLink)
        // Ranking elements are read back through parcelableCreator<Ranking>() rather than a named
        // CREATOR, but in the same size-prefixed form.
        if (ranking == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(ranking!!.size); ranking!!.forEach { it.writeToParcel(parcel, flags) } }
        parcel.writeString(twitterLink)
        if (userAccountDetails == null) { parcel.writeInt(0) } else { parcel.writeInt(1); userAccountDetails?.writeToParcel(parcel, flags) }
        // Last field written; the constructor's final argument reads it, so both sequences end on
        // the same int.
        if (userCompanyFollowers == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(userCompanyFollowers!!) }
    }

    /**
     * Zero reports no special contents such as file descriptors.
     */
    override fun describeContents() = 0
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<CompanyProfileResponse> {
        override fun createFromParcel(parcel: Parcel) = CompanyProfileResponse(parcel)
        /**
         * Builds an array of nulls of the requested size for Parcel's typed array reads.
         */
        override fun newArray(size: Int) = arrayOfNulls<CompanyProfileResponse>(size)
    }
}
