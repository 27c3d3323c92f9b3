/*
 * Carries the list of search results inside OnBoardingSearchContent and parcels it as a size
 * followed by each result written inline.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class OnBoardingSearchContentResponse(
    val searchResult: List<SearchResult> = listOf()
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        mutableListOf<SearchResult>().apply {
            // Consumes the size and then that many SearchResult records, so an empty list
            // round-trips as a single 0.
            repeat(parcel.readInt()) { add(SearchResult.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(searchResult.size)
        // The reader depends on this exact count of inline records.
        for (result in searchResult) result.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OnBoardingSearchContentResponse> {
        override fun createFromParcel(parcel: Parcel): OnBoardingSearchContentResponse {
            return OnBoardingSearchContentResponse(parcel)
        }

        override fun newArray(size: Int): Array<OnBoardingSearchContentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
