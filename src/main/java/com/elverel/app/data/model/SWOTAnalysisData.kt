/*
 * Carries a heading and a description, both nullable, which Gson fills from the JSON keys of the
 * same names. The Parcelable methods write the two strings in that order, and the Parcel
 * constructor reads them back in the same order, so a null value stays null.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SWOTAnalysisData(
    @SerializedName("heading")
    var heading: String? = null,
    @SerializedName("description")
    var description: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SWOTAnalysisData> {
        override fun createFromParcel(parcel: Parcel): SWOTAnalysisData {
            return SWOTAnalysisData(parcel)
        }

        override fun newArray(size: Int): Array<SWOTAnalysisData?> {
            return arrayOfNulls(size)
        }
    }
}
