/*
 * Carries one personal insight (an archetype, a free-form payload, a string list and text fields)
 * and lets Android pass it between components as a Parcelable. writeToParcel flattens the seven
 * fields in a fixed order, and the CREATOR companion rebuilds an instance by reading them back in
 * that same order, so the two sides must change together.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class PersonalInsightResponse(
    var archeType: String?,
    var data: Any,
    var dataList: List<String>?,
    var description: String?,
    var personName: String?,
    var title: String?,
    var type: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PersonalInsightResponse> {
        override fun createFromParcel(parcel: Parcel): PersonalInsightResponse {
            return PersonalInsightResponse(
                archeType = parcel.readString(),
                data = parcel.readValue(PersonalInsightResponse::class.java.classLoader)!!,
                dataList = parcel.createStringArrayList(),
                description = parcel.readString(),
                personName = parcel.readString(),
                title = parcel.readString(),
                type = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PersonalInsightResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(archeType)
        parcel.writeValue(data)
        parcel.writeStringList(dataList)
        parcel.writeString(description)
        parcel.writeString(personName)
        parcel.writeString(title)
        parcel.writeString(type)
    }
}
