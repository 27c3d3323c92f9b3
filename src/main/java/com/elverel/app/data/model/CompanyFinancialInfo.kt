/*
 * Carries an earnings-and-reports list and a sections list along with status, title and type
 * strings, and moves them through an Android Parcel. Each list is written as a presence flag (0
 * for null, 1 for present), followed by its size and its elements. The three strings follow in a
 * fixed order, and Creator.createFromParcel reads them back in the same order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CompanyFinancialInfo(
    var earningAndReports: ArrayList<EarningAndReport>?,
    var sections: ArrayList<Section>?,
    var status: String?,
    var title: String?,
    var type: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyFinancialInfo> = Creator()
    }

    class Creator : Parcelable.Creator<CompanyFinancialInfo> {
        override fun newArray(size: Int): Array<CompanyFinancialInfo?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): CompanyFinancialInfo {
            // Sections are built with parcelableCreator, while earnings and reports use the
            // EarningAndReport CREATOR. Either way, each element reads its own values before the
            // next field is read.
            return CompanyFinancialInfo(earningAndReports = if (parcel.readInt() == 0) null else ArrayList<EarningAndReport>().apply { (0 until parcel.readInt()).map { add(EarningAndReport.CREATOR.createFromParcel(parcel)) } },
                sections = if (parcel.readInt() == 0) null else ArrayList<Section>().apply { (0 until parcel.readInt()).map { add(parcelableCreator<Section>().createFromParcel(parcel)) } },
                status = parcel.readString(),
                title = parcel.readString(),
                type = parcel.readString())
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            val earningAndReports = earningAndReports
            if (earningAndReports == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(earningAndReports.size)
                for (it in earningAndReports) {
                    // this@with is the dest Parcel, so each element writes into the same stream as
                    // the surrounding flags and sizes.
                    it.writeToParcel(this@with, flags)
                }
            }
            val sections = sections
            if (sections == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sections.size)
                for (it in sections) {
                    it.writeToParcel(this@with, flags)
                }
            }
            writeString(status)
            writeString(title)
            writeString(type)
        }
    }
}
