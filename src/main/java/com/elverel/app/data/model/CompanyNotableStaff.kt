/*
 * Holds a company's staff listing (name, count, people, filters, title and type) and parcels it so
 * Creator can rebuild an equal object. Every field is written and read in the same order; the
 * count and both lists start with a 0/1 presence marker, and each list then writes its size
 * followed by its elements.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CompanyNotableStaff(
    var companyName: String?, var count: Int?, var data: List<PeopleMember>?, var filters: List<Filter?>?,
    var title: String?, var type: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        val count = count
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size tells the reader how many PeopleMember entries to rebuild with repeat.
            parcel.writeInt(data!!.size)
            data!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filters!!.size)
            filters!!.forEach {
                // Filter entries may be null one by one, so each gets its own marker; for example
                // [f, null] writes 1, 2, then 1 plus f's fields, then 0.
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CompanyNotableStaff> {
        override fun createFromParcel(parcel: Parcel): CompanyNotableStaff {
            return CompanyNotableStaff(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    mutableListOf<PeopleMember>().apply {
                        repeat(parcel.readInt()) {
                            // PeopleMember's creator is looked up with kotlinx.parcelize's
                            // parcelableCreator, unlike Filter below, which uses its CREATOR field
                            // directly.
                            add(parcelableCreator<PeopleMember>().createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    mutableListOf<Filter?>().apply {
                        repeat(parcel.readInt()) {
                            // A 0 marker adds null, keeping list positions aligned with what
                            // writeToParcel wrote.
                            if(parcel.readInt() == 0)
                            add(null)
                            else
                            add(Filter.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CompanyNotableStaff?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyNotableStaff> = Creator()
    }
}
