/*
 * Record of a logged-in device, with its id and last-activity text, parcelled by hand. The fields
 * go out as string, int, string, and CREATOR reads them back in that order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class LoggedDevices(var device: String, var id : Int ,var lastActivity : String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(device)
        parcel.writeInt(id)
        parcel.writeString(lastActivity)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoggedDevices> = object : Parcelable.Creator<LoggedDevices> {
            override fun createFromParcel(parcel: Parcel): LoggedDevices {
                return LoggedDevices(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LoggedDevices?> {
                return arrayOfNulls(size)
            }

        }
    }
}
