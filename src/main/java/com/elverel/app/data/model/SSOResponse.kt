/*
 * Holds URL, client, domain, query parameter and request settings, and writes them to an Android
 * Parcel so they can be nested inside SSOLogin. Strings go through writeString and readString,
 * which carry null themselves. The nested ExtraQueryParameters gets an int presence flag before
 * its own fields.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class SSOResponse(
    val authorizeUrl: String? = "",
    val baseUrl: String? = "",
    val clientId: String? = "",
    val companyDomainId: Int = 0,
    val extraQueryParameters: ExtraQueryParameters? = ExtraQueryParameters(),
    val idpRequestTokenUrl: String? = "",
    val idpRequestUrl: String? = "",
    val redirectUrl: String? = "",
    val responseType: String? = "",
    val samlRequest: String? = "",
    val scope: String? = ""
) : Parcelable {
    /**
     * Field order here must mirror writeToParcel exactly: three strings, the domain int, the
     * flagged ExtraQueryParameters, then six strings. Any reordering misreads every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else ExtraQueryParameters.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authorizeUrl)
        parcel.writeString(baseUrl)
        parcel.writeString(clientId)
        // companyDomainId is a non-null Int, so it is written bare with no presence flag.
        parcel.writeInt(companyDomainId)
        if (extraQueryParameters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraQueryParameters.writeToParcel(parcel, flags)
        }
        parcel.writeString(idpRequestTokenUrl)
        parcel.writeString(idpRequestUrl)
        parcel.writeString(redirectUrl)
        parcel.writeString(responseType)
        parcel.writeString(samlRequest)
        parcel.writeString(scope)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SSOResponse> {
        override fun createFromParcel(parcel: Parcel): SSOResponse {
            return SSOResponse(parcel)
        }

        override fun newArray(size: Int): Array<SSOResponse?> {
            return arrayOfNulls(size)
        }
    }

}
