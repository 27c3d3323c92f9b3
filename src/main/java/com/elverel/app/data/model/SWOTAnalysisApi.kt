/*
 * Wraps a status, message and SWOTAnalysisResponse mapped to JSON keys through Gson
 * SerializedName. It also round-trips through an Android Parcel, with a presence flag before each
 * nullable non-string value.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SWOTAnalysisApi(

	@field:SerializedName("status")
	var status: Boolean? = null,

	@field:SerializedName("message")
	var message: String? = null,

	@field:SerializedName("response")
	var response: SWOTAnalysisResponse? = SWOTAnalysisResponse()
) : Parcelable {
	/**
	 * A response written with flag 0 is read back as null, not as the empty default
	 * SWOTAnalysisResponse, because values are passed explicitly.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString(),
		if (parcel.readInt() != 0) SWOTAnalysisResponse.CREATOR.createFromParcel(parcel) else null
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Copied to a local because a var property cannot be smart-cast after the null check.
		val status = this.status
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (status) 1 else 0)
		}
		parcel.writeString(message)
		val response = this.response
		if (response == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			response.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SWOTAnalysisApi> {
		override fun createFromParcel(parcel: Parcel): SWOTAnalysisApi {
			return SWOTAnalysisApi(parcel)
		}

		override fun newArray(size: Int): Array<SWOTAnalysisApi?> {
			return arrayOfNulls(size)
		}
	}
}
