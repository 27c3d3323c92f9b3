/*
 * Holds one tweet's text, id, type and URL, plus optional details of the account it is about and
 * the account that posted it, and lets Android pass it through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree field by field. Each optional account is written as an int
 * flag, followed by that account's own strings when the flag is nonzero. The four tweet fields
 * then follow in declaration order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class TweetData(
    val aboutTwitterAccountDetails: TwitterAccountDetails?,
    val byTwitterAccountDetails: TwitterAccountDetails?,
    val tweet: String?,
    val tweetId: Long,
    val tweetType: String?,
    val tweetUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 marks a missing account, while 1 is followed by the account's strings written
        // inline, so the reader knows whether to consume them.
        if (aboutTwitterAccountDetails == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            aboutTwitterAccountDetails.writeToParcel(out, flags);
        }
        if (byTwitterAccountDetails == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            byTwitterAccountDetails.writeToParcel(out, flags);
        }
        // These follow in constructor order because createFromParcel reads them by position, so
        // any reordering must be matched there.
        out.writeString(tweet);
        out.writeLong(tweetId);
        out.writeString(tweetType);
        out.writeString(tweetUrl);
    }

    companion object CREATOR : Parcelable.Creator<TweetData> {
        override fun createFromParcel(parcel: Parcel): TweetData {
            val aboutTwitterAccountDetails: TwitterAccountDetails? = if (parcel.readInt() == 0) {
                null;
            } else {
                TwitterAccountDetails.createFromParcel(parcel);
            };
            // This flag test is written the other way round but means the same: any nonzero value
            // reads an account, and 0 yields null.
            val byTwtterAccountDetails: TwitterAccountDetails? = if (parcel.readInt() != 0) {
                TwitterAccountDetails.createFromParcel(parcel);
            } else {
                null;
            };
            // Kotlin evaluates these arguments left to right, so the reads happen in the order the
            // fields were written.
            return TweetData(
                aboutTwitterAccountDetails,
                byTwtterAccountDetails,
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TweetData?> {
            return arrayOfNulls(size);
        }
    }
}
