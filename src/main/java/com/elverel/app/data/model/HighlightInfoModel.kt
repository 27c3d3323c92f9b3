/*
 * Three nullable strings that an Android Parcel can carry, defaulting to empty rather than null.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class HighlightInfoModel(
    var value: String? = "",
    var title: String? = "",
    var description: String? = ""
) : Parcelable {

    /**
     * Writes value, title, description in the order createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HighlightInfoModel> {
        /**
         * Reads without !!, so a null field written above comes back as null rather than throwing.
         */
        override fun createFromParcel(parcel: Parcel): HighlightInfoModel = HighlightInfoModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<HighlightInfoModel?> = arrayOfNulls(size)
    }
}
