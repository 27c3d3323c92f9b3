/*
 * Wraps an optional prompt string that can travel through a Parcel. writeToParcel stores only the
 * prompt and the secondary constructor reads it back, so a null prompt round-trips as null rather
 * than as the empty-string default.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class ExtraQueryParameters(
        val prompt: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ExtraQueryParameters> {
        override fun createFromParcel(parcel: Parcel) = ExtraQueryParameters(parcel)
        override fun newArray(size: Int): Array<ExtraQueryParameters?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(prompt)
    }

    constructor(parcel: Parcel) : this(
        prompt = parcel.readString()
    )
}
