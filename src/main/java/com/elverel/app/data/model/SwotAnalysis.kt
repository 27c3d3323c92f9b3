/*
 * Describes one SWOT section (a heading, its entries and a color), which Gson fills from the
 * heading, data and color keys and which can be passed through an Android Parcel.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SwotAnalysis(
    @SerializedName("heading")
    var heading: String? = null,
    @SerializedName("data")
    var data: ArrayList<SWOTAnalysisData> = arrayListOf(),
    @SerializedName("color")
    var color: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SwotAnalysis> {
        override fun createFromParcel(parcel: Parcel): SwotAnalysis {
            // Starts from the default object and fills its fields in the exact order writeToParcel
            // writes them: heading, entry count, entries, then color.
            val swotAnalysis = SwotAnalysis()
            swotAnalysis.heading = parcel.readString()
            val size = parcel.readInt()
            val list = ArrayList<SWOTAnalysisData>(size)
            repeat(size) {
                list.add(SWOTAnalysisData.CREATOR.createFromParcel(parcel))
            }
            swotAnalysis.data = list
            swotAnalysis.color = parcel.readString()
            return swotAnalysis
        }

        override fun newArray(size: Int): Array<SwotAnalysis?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        // data is never null, so a bare count precedes the entries with no presence flag. An empty
        // list writes 0 and reads back empty.
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(color)
    }
}
