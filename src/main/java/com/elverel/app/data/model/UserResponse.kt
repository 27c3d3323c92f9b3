/*
 * Wraps an API reply of status, message and a nested User for Gson parsing, and also moves it
 * through a Parcel.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Built without arguments, response starts as an empty User rather than null.
 */
data class UserResponse(

	@field:SerializedName("status")
	var status: Boolean? = null,

	@field:SerializedName("message")
	var message: String? = null,

	@field:SerializedName("response")
	var response: User? = User()
): Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
		status?.let { writeInt(1); writeInt(if(it) 1 else 0) } ?: writeInt(0)
		writeString(message)
		// The nested User is written by its own writeToParcel after the flag and read back through
		// User.CREATOR, so the two layouts must stay in step.
		response?.let { writeInt(1); it.writeToParcel(parcel, flags) } ?: writeInt(0)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<UserResponse> {
			override fun createFromParcel(parcel: Parcel) = UserResponse(
				when(parcel.readInt()) { 0->null; else->parcel.readInt() != 0 },
				parcel.readString(),
				when(parcel.readInt()){ 0->null; else->User.CREATOR.createFromParcel(parcel) }
			)

			override fun newArray(size: Int) = arrayOfNulls<UserResponse>(size)
		}
	}
}
