/*
 * Holds a message, an optional nested response and an optional status flag, and turns them into
 * and back from an Android Parcel. writeToParcel and Creator.createFromParcel must stay in step:
 * each nullable non-string field is preceded by an int flag, 0 for null and 1 for present, and the
 * reader reads the same values in the same order.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class CompanyExecutivesCompetitorsModel(
    var message: String?,
    var response: CompanyExecutivesCompetitorsResponse?,
    var status: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyExecutivesCompetitorsModel> = Creator()
    }

    class Creator : Parcelable.Creator<CompanyExecutivesCompetitorsModel> {
        override fun newArray(size: Int): Array<CompanyExecutivesCompetitorsModel?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): CompanyExecutivesCompetitorsModel {
            // Named arguments are evaluated in the order written, so the message, then the
            // response block, then the status pair are read in the same sequence writeToParcel
            // wrote them.
            return CompanyExecutivesCompetitorsModel(message = parcel.readString(),
                response = if (parcel.readInt() == 0) null else CompanyExecutivesCompetitorsResponse.CREATOR.createFromParcel(parcel),
                status = if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(message)
            val response = response
            if (response == null) {
                writeInt(0)
            } else {
                writeInt(1)
                response.writeToParcel(dest, flags)
            }
            val status = status
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A present false status takes two ints, 1 then 0, while a null status takes only
                // the single 0.
                writeInt(if (status) 1 else 0)
            }
        }
    }
}
