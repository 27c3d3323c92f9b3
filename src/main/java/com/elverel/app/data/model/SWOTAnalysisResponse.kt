/*
 * Holds a creation timestamp string and lists of SwotAnalysis and PainPoints entries, all mapped
 * from JSON, and makes the whole tree Parcelable. writeToParcel writes each list as a count
 * followed by each element's own fields. The Parcel constructor rebuilds each list through
 * readList with that element type's CREATOR, so both sides must keep the same field order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SWOTAnalysisResponse(
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("swotAnalysis")
    var swotAnalysis: ArrayList<SwotAnalysis> = arrayListOf(),
    @SerializedName("painPoints")
    var painPoints: ArrayList<PainPoints> = arrayListOf(),
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        readList(parcel, SwotAnalysis.CREATOR),
        readList(parcel, PainPoints.CREATOR),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        // Elements are written without a class name, so reading depends on the count and a fixed
        // element type; two analyses and no pain points give 2, then two records, then 0.
        parcel.writeInt(swotAnalysis.size)
        for (analysis in swotAnalysis) {
            analysis.writeToParcel(parcel, flags)
        }
        parcel.writeInt(painPoints.size)
        for (painPoint in painPoints) {
            painPoint.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SWOTAnalysisResponse> {
        override fun createFromParcel(parcel: Parcel): SWOTAnalysisResponse {
            return SWOTAnalysisResponse(parcel)
        }

        override fun newArray(size: Int): Array<SWOTAnalysisResponse?> {
            return arrayOfNulls(size)
        }

        // Reads a size-prefixed list as written by writeToParcel
        private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            for (index in 0 until size) {
                list.add(creator.createFromParcel(parcel))
            }
            return list
        }
    }
}
