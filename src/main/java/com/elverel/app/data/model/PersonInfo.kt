/*
 * Identifies a person by id, type and name, with Gson mapping those JSON keys onto the properties.
 * It also flattens the three strings into a Parcel in a fixed order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PersonInfo(

    @SerializedName("personId")
    val personId: String = "",

    @SerializedName("personType")
    val personType: String = "",

    @SerializedName("personName")
    val personName: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(personId)
        parcel.writeString(personType)
        parcel.writeString(personName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonInfo> {
        override fun createFromParcel(parcel: Parcel): PersonInfo {
            // Reads the strings in the order writeToParcel wrote them; the !! calls hold because
            // the non-null properties are always written as non-null strings.
            return PersonInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PersonInfo?> {
            return arrayOfNulls(size)
        }
    }
}
