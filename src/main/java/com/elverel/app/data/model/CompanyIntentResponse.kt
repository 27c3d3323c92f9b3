/*
 * Holds a list of strings, a URL string and an optional integer permission value, written to and
 * rebuilt from a Parcel field by field in one fixed order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class CompanyIntentResponse(
    var companyIntent: List<String>?,
    var generate_intent_url: String?,
    var workbenchIntentPermission: Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(companyIntent)
        parcel.writeString(generate_intent_url)
        // A null permission writes only a 0 marker; a value such as 3 writes 1 then 3, and Creator
        // reads the marker before deciding whether to read the value.
        val workbenchIntentPermission = workbenchIntentPermission
        if (workbenchIntentPermission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(workbenchIntentPermission)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CompanyIntentResponse> {
        override fun createFromParcel(parcel: Parcel): CompanyIntentResponse {
            return CompanyIntentResponse(
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CompanyIntentResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyIntentResponse> = Creator()
    }

}
