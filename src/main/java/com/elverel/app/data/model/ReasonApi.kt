/*
 * Holds a Gson-mapped reply made of a status flag, a message and a nested ReasonApiResponse, and
 * lets it travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel must use
 * the same field order: status presence, status, message, response presence, then the nested
 * response data.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReasonApi(
    @SerializedName("status") var status: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("response") var response: ReasonApiResponse? = ReasonApiResponse()
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        val status = this.status
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A present status takes two ints, for example true becomes 1,1, while null takes the
            // single 0 above.
            out.writeInt(if (status) 1 else 0)
        }
        out.writeString(message)
        val response = this.response
        if (response == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            response.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReasonApi> {
        override fun createFromParcel(parcel: Parcel): ReasonApi {
            // Kotlin evaluates these arguments left to right, so the reads match the write order;
            // for example ints 1,0 then give status false.
            return ReasonApi(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) ReasonApiResponse.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ReasonApi?> {
            return arrayOfNulls(size)
        }
    }
}
