/*
 * Holds a Twitter user's name, image, handle and OAuth token pair, filled by Gson from JSON keys
 * and passed between Android components through a Parcel. Every property is nullable and defaults
 * to null, so a partly filled JSON object or an empty constructor call still yields an instance.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TwitterDetails(
    @SerializedName("twitterUsername")
    var twitterUsername: String? = null,
    @SerializedName("twitterImage")
    var twitterImage: String? = null,
    @SerializedName("twitterHandler")
    var twitterHandler: String? = null,
    @SerializedName("oauthToken")
    var oauthToken: String? = null,
    @SerializedName("oauthTokenSecret")
    var oauthTokenSecret: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Writes the five strings in declaration order. Parcel.writeString stores nulls directly, so
     * no presence flags are needed.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(twitterUsername);
        out.writeString(twitterImage);
        out.writeString(twitterHandler);
        out.writeString(oauthToken);
        out.writeString(oauthTokenSecret);
    }

    companion object CREATOR: Parcelable.Creator<TwitterDetails> {
        /**
         * Reads by position in the same order and passes nulls through unchanged.
         */
        override fun createFromParcel(parcel: Parcel): TwitterDetails {
            return TwitterDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TwitterDetails?> {
            return arrayOfNulls(size);
        }
    }
}
