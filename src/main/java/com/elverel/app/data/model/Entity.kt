/*
 * Passes an engagement count, a name and a relevance score through a Parcel. Each nullable number
 * travels as a flag and then its value, so null survives the round trip.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class Entity(
    var engagement: Int?,
    var name: String?,
    var relevance: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers are written as a presence flag followed by the value
        val engagement = this.engagement
        if (engagement == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, engagement null, name "a" and relevance 0.5 are written as 0, "a", 1,
            // 0.5.
            parcel.writeInt(engagement)
        }
        parcel.writeString(name)
        val relevance = this.relevance
        if (relevance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(relevance)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Entity> {
        override fun createFromParcel(parcel: Parcel): Entity {
            // Both flags treat 0 as absent and any other value as present, even though the two
            // checks are written in opposite forms. The reads must follow the write order:
            // engagement, then name, then relevance.
            return Entity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<Entity?> {
            return arrayOfNulls(size)
        }
    }
}
