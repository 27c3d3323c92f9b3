/*
 * Holds a message, an edit-person response and a status flag, with defaults so an empty instance
 * can be built, and moves it through a Parcel. Its field order differs from OnBoarding (message,
 * response, then status), so the writer and reader here must stay matched to each other.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class OnBoardingEditPerson(
    val message: String = "",
    val response: OnBoardingEditPersonResponse = OnBoardingEditPersonResponse(),
    val status: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        response.writeToParcel(parcel, flags)
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OnBoardingEditPerson> {
        override fun createFromParcel(parcel: Parcel): OnBoardingEditPerson {
            // Throws if the message was written as null.
            return OnBoardingEditPerson(
                parcel.readString()!!,
                OnBoardingEditPersonResponse.CREATOR.createFromParcel(parcel),
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<OnBoardingEditPerson?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnBoardingEditPerson> = Creator()
    }
}
