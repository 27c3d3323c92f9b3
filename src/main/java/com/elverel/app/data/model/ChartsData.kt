/*
 * Bundles an annual and a daily list of ChartEntry points and moves both through a Parcel.
 * writeToParcel writes the annual list and then the daily list, each as a presence flag, a size
 * and the entries. createFromParcel reads them back in exactly that order and hands each element
 * to ChartEntry's own parcel format, so the two methods must change together.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Chart payload holding an annual and a daily series.
 */
data class ChartsData(
    var annualData: List<ChartEntry>?,
    var dailyData: List<ChartEntry>?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ChartsData> {
        override fun createFromParcel(parcel: Parcel): ChartsData {

            // Each list is preceded by a presence flag, then its size
            val annualData =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val annualLen = parcel.readInt()
                    // Reading stops after exactly the written size: a size of 3 consumes three
                    // ChartEntry records and leaves the parcel at the daily list's flag.
                    val annual = ArrayList<ChartEntry>(annualLen)
                    for (i in 0 until annualLen) {
                        val entry = ChartEntry.CREATOR.createFromParcel(parcel)
                        annual.add(entry)
                    }
                    annual
                }

            val dailyData =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val dailyLen = parcel.readInt()
                    val daily = ArrayList<ChartEntry>(dailyLen)
                    for (i in 0 until dailyLen) {
                        val entry = ChartEntry.CREATOR.createFromParcel(parcel)
                        daily.add(entry)
                    }
                    daily
                }

            return ChartsData(annualData, dailyData)
        }

        override fun newArray(size: Int): Array<ChartsData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // The property is copied to a local so that the null check, the size and the loop all see
        // the same list, even though the property is a var.
        val annualData = this.annualData
        if (annualData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(annualData.size)
            for (entry in annualData) {
                entry.writeToParcel(dest, flags)
            }
        }

        val dailyData = this.dailyData
        if (dailyData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dailyData.size)
            for (entry in dailyData) {
                entry.writeToParcel(dest, flags)
            }
        }
    }
}
