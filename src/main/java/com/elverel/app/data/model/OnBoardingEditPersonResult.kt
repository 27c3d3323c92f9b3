/*
 * Holds three string fields for one per-person result and copies them to and from a Parcel in the
 * order feedid, person_id, status.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class OnBoardingEditPersonResult(
    val feedid: String = "",
    val person_id: String = "",
    val status: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feedid)
        parcel.writeString(person_id)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OnBoardingEditPersonResult> {
        /**
         * Reads the strings in write order; a null string read back makes its non-null assertion
         * throw, and a swapped order would put values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): OnBoardingEditPersonResult {
            return OnBoardingEditPersonResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OnBoardingEditPersonResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnBoardingEditPersonResult> = Creator()
    }
}
