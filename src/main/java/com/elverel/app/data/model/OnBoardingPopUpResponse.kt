/*
 * Holds text, HTML and contact fields for a popup plus an int showPlanPopup, all defaulting to
 * empty or zero, and moves them through a Parcel as five strings followed by one int. The reader
 * in Creator must consume values in exactly the writing order, since a Parcel stores no field
 * names.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class OnBoardingPopUpResponse(

    val callToAction: String = "",
    val contactUsEmail: String = "",
    val popupHeading: String = "",
    val popupHtml: String = "",
    val popupText: String = "",
    val showPlanPopup: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(callToAction)
        parcel.writeString(contactUsEmail)
        parcel.writeString(popupHeading)
        parcel.writeString(popupHtml)
        parcel.writeString(popupText)
        // Kept as a plain int, so any value round-trips unchanged rather than being reduced to 0
        // or 1.
        parcel.writeInt(showPlanPopup)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OnBoardingPopUpResponse> {
        override fun createFromParcel(parcel: Parcel): OnBoardingPopUpResponse {
            return OnBoardingPopUpResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OnBoardingPopUpResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnBoardingPopUpResponse> = Creator()
    }
}
