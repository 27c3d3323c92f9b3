/*
 * Holds a reply with a status flag, a message and a nested response, filled from JSON by Gson and
 * carried between Android components as a Parcelable. Writing and reading must keep the same field
 * order: status, message, then the response written inline.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OnBoarding(
    @SerializedName("status") val status: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("response")  val response: OnBoardingResponse
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnBoarding> = Creator()
    }

    class Creator : Parcelable.Creator<OnBoarding> {
        override fun createFromParcel(parcel: Parcel): OnBoarding {
            return OnBoarding(
                parcel.readInt()!=0,
                parcel.readString()!!,
                OnBoardingResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OnBoarding?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as 1 or 0; createFromParcel reads any nonzero int back as true.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(message)
        response.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
