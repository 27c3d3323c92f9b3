/*
 * Describes one notification entry, with person, company change, message and group fields, that
 * Gson deserializes and that is carried across Android Parcels. writeToParcel flattens the fields
 * in declaration order. Strings go through writeString, which accepts null, while each nullable
 * Int and Boolean gets an explicit presence flag. The nested PersonalityTypes list is written as a
 * count followed by each element. Creator.createFromParcel reads everything back in the identical
 * sequence, and JobNotificationResponse's creator calls it once per list element. Any change to
 * field order or encoding must be mirrored in both methods, or every later field and later list
 * element is misread.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobNotificationsModel(

    @field:SerializedName("personId")
    var personId: Int? = null,

    @field:SerializedName("personName")
    var personName: String? = null,

    @field:SerializedName("personImage")
    var personImage: String? = null,

    @field:SerializedName("personalityTypes")
    var personalityTypes: ArrayList<PersonalityTypes> = ArrayList(),

    @field:SerializedName("dateTime")
    var dateTime: String? = null,

    @field:SerializedName("dateTimeStamp")
    var dateTimeStamp: String? = null,

    @field:SerializedName("readFlag")
    var readFlag: Boolean? = null,

    @field:SerializedName("notificationType")
    var notificationType: String? = null,

    @field:SerializedName("notificationID")
    var notificationID: Int? = null,

    @field:SerializedName("oldCompany")
    var oldCompany: String? = null,

    @field:SerializedName("personDesignation")
    var personDesignation: String? = null,

    @field:SerializedName("date")
    var date: String? = null,

    @field:SerializedName("newCompany")
    var newCompany: String? = null,

    @field:SerializedName("messageType")
    var messageType: String? = null,

    @field:SerializedName("message")
    var message: String? = null,

    @field:SerializedName("groupName")
    var groupName: String? = null,

    @field:SerializedName("groupId")
    var groupId: Int? = null,

    @field:SerializedName("groupCount")
    var groupCount: Int? = null,

    @field:SerializedName("requestId")
    var requestId: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Nullable values are written as a presence flag followed by the value
            val id = personId
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(personName)
            writeString(personImage)
            // PersonalityTypes items are written inline with no per-item null marker, so the
            // reader relies on the count alone and on PersonalityTypes.CREATOR consuming exactly
            // what each item's writeToParcel produced.
            writeInt(personalityTypes.size)
            for (type in personalityTypes) {
                type.writeToParcel(this, flags)
            }
            writeString(dateTime)
            writeString(dateTimeStamp)
            val flag = readFlag
            if (flag == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A Boolean becomes two ints: true writes 1 then 1, false writes 1 then 0, and
                // null writes just 0.
                writeInt(if (flag) 1 else 0)
            }
            writeString(notificationType)
            val notificationId = notificationID
            if (notificationId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(notificationId)
            }
            writeString(oldCompany)
            writeString(personDesignation)
            writeString(date)
            writeString(newCompany)
            writeString(messageType)
            writeString(message)
            writeString(groupName)
            val group = groupId
            if (group == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(group)
            }
            val count = groupCount
            if (count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(count)
            }
            writeString(requestId)
        }
    }

    class Creator : Parcelable.Creator<JobNotificationsModel> {
        override fun createFromParcel(parcel: Parcel): JobNotificationsModel {
            // The values ahead of the list are read into locals first, because the list must be
            // rebuilt from its count before the later arguments can be read in sequence.
            val personId = if (parcel.readInt() == 0) null else parcel.readInt()
            val personName = parcel.readString()
            val personImage = parcel.readString()
            val size = parcel.readInt()
            val personalityTypes = ArrayList<PersonalityTypes>(size)
            repeat(size) {
                personalityTypes.add(PersonalityTypes.CREATOR.createFromParcel(parcel))
            }
            // These arguments are positional and match both the constructor's parameter order and
            // the write order. Swapping two String reads would still compile but would silently
            // exchange the values, for example oldCompany and newCompany.
            return JobNotificationsModel(
                personId,
                personName,
                personImage,
                personalityTypes,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<JobNotificationsModel?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobNotificationsModel> = Creator()
    }
}
