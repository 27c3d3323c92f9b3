/*
 * Describes a Twitter account and writes it to, or reads it from, a Parcel as seven strings in a
 * fixed order. TweetData embeds these strings inline after its own presence flag. Because of that,
 * this layout is also part of TweetData's parcel format.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class TwitterAccountDetails(
    val companyName: String,
    val designation: String,
    val handler: String,
    val id: String,
    val name: String,
    val posterUrl: String,
    var profilePic: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(companyName);
        out.writeString(designation);
        out.writeString(handler);
        out.writeString(id);
        out.writeString(name);
        out.writeString(posterUrl);
        out.writeString(profilePic);
    }

    companion object CREATOR : Parcelable.Creator<TwitterAccountDetails> {
        override fun createFromParcel(parcel: Parcel): TwitterAccountDetails {
            // Reads the seven strings in the order writeToParcel wrote them. Each !! throws
            // NullPointerException if a null comes back, since every property is non-null.
            return TwitterAccountDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            );
        }

        override fun newArray(size: Int): Array<TwitterAccountDetails?> {
            return arrayOfNulls(size);
        }
    }
}
