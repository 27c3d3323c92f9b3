/*
 * Holds three lists (competitor executives, competitors and company executives), a count string
 * for each and a company name, and writes them to and reads them from an Android Parcel. Each list
 * is written as a presence flag, then its size, then every element through that element's own
 * writeToParcel. The Creator reads the flag, size and elements back in exactly that order. Adding
 * or reordering a field therefore has to be done the same way in both methods.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CompanyExecutivesCompetitorsResponse(
    var companyCompetitorExecutives: List<PeopleMember>?,
    var companyCompetitorExecutivesCount: String?,
    var companyCompetitors: List<RecommendedCompany>?,
    var companyCompetitorsCount: String?,
    var companyExecutives: List<CompanyExecutive>?,
    var companyExecutivesCount: String?,
    var companyName: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyExecutivesCompetitorsResponse> = Creator()
    }

    class Creator : Parcelable.Creator<CompanyExecutivesCompetitorsResponse> {
        override fun createFromParcel(parcel: Parcel): CompanyExecutivesCompetitorsResponse {
            // Each list is rebuilt by reading the flag, then the size n, then calling the element
            // creator n times. The map over 0 until n is used only to add to the list, and a size
            // of 0 gives an empty list rather than null. Competitor executives are read through
            // parcelableCreator, and the other two lists through their CREATOR fields.
            return CompanyExecutivesCompetitorsResponse(
                companyCompetitorExecutives = if (parcel.readInt() == 0) null else ArrayList<PeopleMember>().apply { (0 until parcel.readInt()).map { add(parcelableCreator<PeopleMember>().createFromParcel(parcel)) } },
                companyCompetitorExecutivesCount = parcel.readString(),
                companyCompetitors = if (parcel.readInt() == 0) null else ArrayList<RecommendedCompany>().apply { (0 until parcel.readInt()).map { add(RecommendedCompany.CREATOR.createFromParcel(parcel)) } },
                companyCompetitorsCount = parcel.readString(),
                companyExecutives = if (parcel.readInt() == 0) null else ArrayList<CompanyExecutive>().apply { (0 until parcel.readInt()).map { add(CompanyExecutive.CREATOR.createFromParcel(parcel)) } },
                companyExecutivesCount = parcel.readString(),
                companyName = parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<CompanyExecutivesCompetitorsResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            val companyCompetitorExecutives = companyCompetitorExecutives
            if (companyCompetitorExecutives == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For example, two competitor executives write 1, then 2, then both elements,
                // while an empty list writes 1 then 0.
                writeInt(companyCompetitorExecutives.size)
                for (item in companyCompetitorExecutives) {
                    item.writeToParcel(dest, flags)
                }
            }
            // The count strings are written separately from the list sizes, and nothing here
            // derives one from the other.
            writeString(companyCompetitorExecutivesCount)
            val companyCompetitors = companyCompetitors
            if (companyCompetitors == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(companyCompetitors.size)
                for (item in companyCompetitors) {
                    item.writeToParcel(dest, flags)
                }
            }
            writeString(companyCompetitorsCount)
            val companyExecutives = companyExecutives
            if (companyExecutives == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(companyExecutives.size)
                for (item in companyExecutives) {
                    item.writeToParcel(dest, flags)
                }
            }
            writeString(companyExecutivesCount)
            writeString(companyName)
        }
    }
}
