/*
 * Archetype record whose fields Gson maps from JSON keys; it is Parcelable by writing its four
 * strings in a fixed order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ArcheType(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("color")
    var color: String = "",
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("personality")
    var personality: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(color)
        out.writeString(image)
        out.writeString(personality)
    }

    class Creator : Parcelable.Creator<ArcheType> {
        /**
         * Reads the strings in the order writeToParcel writes them; color uses !! because its type
         * is non-null.
         */
        override fun createFromParcel(parcel: Parcel): ArcheType = ArcheType(
            name = parcel.readString(),
            color = parcel.readString()!!,
            image = parcel.readString(),
            personality = parcel.readString()
        )

        override fun newArray(size: Int): Array<ArcheType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArcheType> = Creator()
    }
}
