/*
 * Carries group and person details plus a list of per-person results through a Parcel.
 * writeToParcel lays out every field in a fixed order, nesting GroupData and each result inline.
 * Creator.createFromParcel reads them back in that same order, so adding or reordering a field
 * means changing both sides.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class OnBoardingEditPersonResponse(
    val groupCount: Int = 0,
    val groupData: GroupData = GroupData(),
    val groupId: Int = 0,
    val groupIds: List<String> = listOf(),
    val groupName: String = "",
    val personCount: Int = 0,
    val personIds: List<String> = listOf(),
    var results: List<OnBoardingEditPersonResult> = listOf()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(groupCount)
        groupData.writeToParcel(parcel, flags)
        parcel.writeInt(groupId)
        parcel.writeStringList(groupIds)
        parcel.writeString(groupName)
        parcel.writeInt(personCount)
        parcel.writeStringList(personIds)
        // The list length goes first so the reader knows how many results follow; with three
        // results the parcel holds 3 and then three result records, and with none it holds 0 and
        // nothing after.
        parcel.writeInt(results.size)
        results.forEach { onBoardingEditPersonResult ->
            onBoardingEditPersonResult.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OnBoardingEditPersonResponse> {
        override fun createFromParcel(parcel: Parcel): OnBoardingEditPersonResponse {
            val groupCount = parcel.readInt()
            val groupData = GroupData.CREATOR.createFromParcel(parcel)
            val groupId = parcel.readInt()
            // A list written as null comes back as null, so the non-null assertion throws here.
            val groupIds = parcel.createStringArrayList()!!
            val groupName = parcel.readString()!!
            val personCount = parcel.readInt()
            val personIds = parcel.createStringArrayList()!!
            val resultCount = parcel.readInt()
            // Capacity is preset to the read count, and repeat reads exactly that many records.
            val results = ArrayList<OnBoardingEditPersonResult>(resultCount).apply {
                repeat(resultCount) {
                    add(OnBoardingEditPersonResult.CREATOR.createFromParcel(parcel))
                }
            }
            return OnBoardingEditPersonResponse(
                groupCount,
                groupData,
                groupId,
                groupIds,
                groupName,
                personCount,
                personIds,
                results
            )
        }

        override fun newArray(size: Int): Array<OnBoardingEditPersonResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnBoardingEditPersonResponse> = Creator()
    }
}
