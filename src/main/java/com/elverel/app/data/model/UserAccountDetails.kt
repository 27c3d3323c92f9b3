/*
 * Carries a user's account and profile limits plus plan-popup text, and lets Android pass it
 * between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, because a Parcel holds no field names. Each nullable Int and Boolean
 * is written as a presence flag, 1 or 0, followed by its value only when present, while Strings
 * rely on the Parcel's own null handling.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserAccountDetails(
    var allowFullView: Boolean?,
    var allowedAccounts: Int?,
    var allowedProfiles: Int?,
    var callToAction: String?,
    var contactUsEmail: String?,
    var popUpHeading: String?,
    var popUpHtml: String?,
    var popUpText: String?,
    var remaining: Int?,
    var showPlanPopup: Int?,
    var total: Int?,
    var uniqueAccount: Boolean?,
    var userAdminId: Int?
): Parcelable {
    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        // A Boolean becomes an int after its flag, so false writes 1 then 0, and null writes a
        // single 0.
        allowFullView?.let { writeInt(1); writeInt(if(it) 1 else 0) } ?: writeInt(0)
        allowedAccounts?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        allowedProfiles?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        // Strings get no presence flag, because writeString records null itself.
        writeString(callToAction)
        writeString(contactUsEmail)
        writeString(popUpHeading)
        writeString(popUpHtml)
        writeString(popUpText)
        remaining?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        showPlanPopup?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        total?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        uniqueAccount?.let { writeInt(1); writeInt(if(it) 1 else 0) } ?: writeInt(0)
        userAdminId?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<UserAccountDetails> {
            // Each when reads a flag first: 0 gives null and reads nothing more, and any other
            // value reads the following int. Adding or moving a field in only one of the two
            // methods shifts every later read.
            override fun createFromParcel(parcel: Parcel) = UserAccountDetails(
                when(parcel.readInt()) {0->null; else ->parcel.readInt()!=0},
                when(parcel.readInt()){0->null; else->parcel.readInt()},
                when(parcel.readInt()){0->null; else->parcel.readInt()},
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                when(parcel.readInt()){0->null; else->parcel.readInt()},
                when(parcel.readInt()){0->null; else->parcel.readInt()},
                when(parcel.readInt()){0->null; else->parcel.readInt()},
                when(parcel.readInt()){0->null; else->parcel.readInt()!=0},
                when(parcel.readInt()){0->null; else->parcel.readInt()}
            )

            override fun newArray(size: Int) = arrayOfNulls<UserAccountDetails>(size)
        }
    }
}
