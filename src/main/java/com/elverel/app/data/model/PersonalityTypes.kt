/*
 * Models a personality type as Gson maps it from JSON, with the snake_case card_color key bound to
 * cardColor and absent keys leaving fields null, and makes it Parcelable. Fields are written
 * key-first and then read back positionally into the constructor in that same order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PersonalityTypes(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("card_color")
    var cardColor: String? = null,
    @SerializedName("image")
    var image: String? = null,
) : Parcelable {
    /**
     * This order differs from PersonalityType's, so a parcel written by one of the two classes
     * cannot be read correctly by the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(description)
        parcel.writeString(color)
        parcel.writeString(cardColor)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalityTypes> {
        override fun createFromParcel(parcel: Parcel): PersonalityTypes {
            // Arguments are positional, so the nth read fills the nth constructor parameter: key,
            // value, description, color, cardColor, image, exactly as writeToParcel wrote them.
            return PersonalityTypes(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PersonalityTypes?> {
            return arrayOfNulls(size)
        }
    }
}
