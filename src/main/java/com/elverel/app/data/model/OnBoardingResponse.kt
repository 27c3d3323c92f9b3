/*
 * Holds an onboarding payload of companies, executives, followed companies and followed people,
 * each list paired with a count. Gson maps it from JSON through the serialized names, and it is
 * passed between Android components as a Parcelable. writeToParcel flattens the four lists and
 * counts into one stream. The private constructor, reached through CREATOR, rebuilds them by
 * reading the same values in the same order, so the two must change together.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnBoardingResponse(
    @SerializedName("companies") val companies: List<Companies>,
    @SerializedName("companiesCount") val companiesCount: Int,
    @SerializedName("executives") val executives: List<PersonCard>,
    @SerializedName("executivesCount") val executivesCount: Int,
    @SerializedName("followedCompanies") val followedCompanies: List<Companies>,
    @SerializedName("followedCompaniesCount") val followedCompaniesCount: Int,
    @SerializedName("followedPeople") val followedPeople: List<PersonCard>,
    @SerializedName("followedPeopleCount") val followedPeopleCount: Int
) : Parcelable {
    /**
     * Arguments are evaluated in declaration order, which matches the write order: size and items,
     * then count, for each list in turn.
     */
    private constructor(parcel: Parcel) : this(
        mutableListOf<Companies>().apply {
            // Reads the size first, then that many items. A size of 3 consumes three Companies
            // records, and a size of 0 gives an empty list.
            repeat(parcel.readInt()) { add(Companies.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readInt(),
        mutableListOf<PersonCard>().apply {
            repeat(parcel.readInt()) { add(PersonCard.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readInt(),
        mutableListOf<Companies>().apply {
            repeat(parcel.readInt()) { add(Companies.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readInt(),
        mutableListOf<PersonCard>().apply {
            repeat(parcel.readInt()) { add(PersonCard.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as its size followed by its items.
        parcel.writeInt(companies.size)
        // Items are written inline without a class name, so the reader must call Companies.CREATOR
        // directly rather than a generic readParcelable.
        for (company in companies) company.writeToParcel(parcel, flags)
        // The count is written separately from the list size, so it round-trips even when it
        // differs from the number of items.
        parcel.writeInt(companiesCount)
        parcel.writeInt(executives.size)
        for (card in executives) card.writeToParcel(parcel, flags)
        parcel.writeInt(executivesCount)
        parcel.writeInt(followedCompanies.size)
        for (company in followedCompanies) company.writeToParcel(parcel, flags)
        parcel.writeInt(followedCompaniesCount)
        parcel.writeInt(followedPeople.size)
        for (card in followedPeople) card.writeToParcel(parcel, flags)
        parcel.writeInt(followedPeopleCount)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so it is exposed as the static field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<OnBoardingResponse> {
        override fun createFromParcel(parcel: Parcel): OnBoardingResponse {
            return OnBoardingResponse(parcel)
        }

        override fun newArray(size: Int): Array<OnBoardingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
