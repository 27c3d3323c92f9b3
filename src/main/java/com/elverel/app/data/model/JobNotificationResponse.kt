/*
 * Holds a list of job notifications plus two optional integers, filled by Gson from the JSON keys
 * named in SerializedName, and flattens itself into an Android Parcel so it can pass between
 * components. writeToParcel writes the list size and then each element through
 * JobNotificationsModel's own writer, followed by each nullable Int as a flag and a value.
 * Creator.createFromParcel reads the data back in exactly that order, so the two methods must
 * change together.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobNotificationResponse(

    @field:SerializedName("notifications")
    var notifications: ArrayList<JobNotificationsModel> = ArrayList(),

    @field:SerializedName("notificationLength")
    var notificationLength: Int? = null,

    @field:SerializedName("notificationCount")
    var notificationCount: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The count goes first so the reader can presize the list and knows how many elements
            // to read; an empty list writes just 0.
            writeInt(notifications.size)
            for (notification in notifications) {
                notification.writeToParcel(this, flags)
            }
            // Nullable values are written as a presence flag followed by the value
            val length = notificationLength
            if (length == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(length)
            }
            val count = notificationCount
            if (count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(count)
            }
        }
    }

    class Creator : Parcelable.Creator<JobNotificationResponse> {
        override fun createFromParcel(parcel: Parcel): JobNotificationResponse {
            val size = parcel.readInt()
            val notifications = ArrayList<JobNotificationsModel>(size)
            repeat(size) {
                notifications.add(JobNotificationsModel.CREATOR.createFromParcel(parcel))
            }
            // Kotlin evaluates these arguments left to right, so each flag is read before its
            // value; for example the ints 1, 5, 0 give notificationLength 5 and notificationCount
            // null.
            return JobNotificationResponse(
                notifications,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<JobNotificationResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobNotificationResponse> = Creator()
    }
}
