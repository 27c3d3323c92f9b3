/*
 * Carries a message, an optional intent response and an optional status, and writes them to a
 * Parcel in a fixed order that Creator reads back in the same order; each nullable field other
 * than the string gets a 0/1 presence marker first.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class CompanyIntentModel(
    var message: String?,
    var response: CompanyIntentResponse?,
    var status: Boolean?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        val response = response
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested response writes its fields inline, so Creator must read them with
            // CompanyIntentResponse.CREATOR right after this marker.
            response.writeToParcel(parcel, flags)
        }
        val status = status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Status false writes 1 then 0 and reads back as false; null writes only 0.
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CompanyIntentModel> {
        override fun createFromParcel(parcel: Parcel): CompanyIntentModel {
            return CompanyIntentModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else CompanyIntentResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<CompanyIntentModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyIntentModel> = Creator()
    }


}
