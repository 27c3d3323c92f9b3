/*
 * Carries one chart point, a BigDecimal x and a Double y, either possibly null, and moves it
 * through a Parcel in a fixed order: x, then y.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * A single data point of a chart series.
 */
data class ChartEntry(
    var x: BigDecimal?,
    var y: Double?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ChartEntry> {
        override fun createFromParcel(parcel: Parcel): ChartEntry {
            val x = parcel.readSerializable() as BigDecimal?
            val hasY = parcel.readInt()
            // A zero flag marks a null y, and no double follows it; writeToParcel writes the same
            // flag before the value.
            val y = if (hasY == 0) null else parcel.readDouble()
            return ChartEntry(x, y)
        }
        override fun newArray(size: Int): Array<ChartEntry?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(x)
        if (y == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(y!!)
        }
    }
}
