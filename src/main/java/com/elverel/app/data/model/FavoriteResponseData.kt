/*
 * Carries one article id, named articleId for Gson, and parcels it as a single int.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FavoriteResponseData(
        @SerializedName("articleId") var articleId: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FavoriteResponseData> {
        override fun createFromParcel(parcel: Parcel): FavoriteResponseData = FavoriteResponseData(parcel)
        override fun newArray(size: Int): Array<FavoriteResponseData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(articleId)
    }

    /**
     * Reads the one int written by writeToParcel; when FavoriteResponse embeds this object, that
     * int sits directly after the message string.
     */
    constructor(parcel: Parcel) : this(
            articleId = parcel.readInt()
    )
}
