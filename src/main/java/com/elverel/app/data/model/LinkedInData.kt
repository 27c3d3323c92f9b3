/*
 * LinkedIn-style post record, made Parcelable by hand so it can pass between Android components.
 * writeToParcel writes all ten fields as strings in constructor order. createFromParcel reads them
 * back in that same order, so the two sequences must change together.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class LinkedInData(val contentUrl: String?, val description: String?, val designation: String?, val handler: String?,
                        val companyName: String, val id: String?, val name: String?, val postUrl: String?, val posterUrl: String?,
                        val profilePic: String?): Parcelable {
    /**
     * The named companion object serves as the static CREATOR that the Parcelable contract looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<LinkedInData> {
        override fun createFromParcel(parcel: Parcel): LinkedInData {
            return LinkedInData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<LinkedInData?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentUrl)
        parcel.writeString(description)
        parcel.writeString(designation)
        parcel.writeString(handler)
        parcel.writeString(companyName)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(postUrl)
        parcel.writeString(posterUrl)
        parcel.writeString(profilePic)
    }
}
