/*
 * Wraps an onboarding search reply, made of a message, a nested result list, a status flag and a
 * page, as a Parcelable whose writer and private reader must keep the same field order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class OnBoardingSearchContent(
    val message: String = "",
    val response: OnBoardingSearchContentResponse = OnBoardingSearchContentResponse(),
    val status: Boolean = false,
    var page: Int = 1
) : Parcelable {
    /**
     * The !! relies on message having been written by writeToParcel, where it is non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        OnBoardingSearchContentResponse.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // The nested response writes its own fields inline between message and status.
        response.writeToParcel(parcel, flags)
        // The Boolean is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeInt(page)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OnBoardingSearchContent> {
        override fun createFromParcel(parcel: Parcel): OnBoardingSearchContent {
            return OnBoardingSearchContent(parcel)
        }

        override fun newArray(size: Int): Array<OnBoardingSearchContent?> {
            return arrayOfNulls(size)
        }
    }
}
