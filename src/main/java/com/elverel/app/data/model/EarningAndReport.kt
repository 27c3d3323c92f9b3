/*
 * Carries a named title and value pair, with optional alerts, between Android components through a
 * Parcel. writeToParcel and CREATOR write and read the fields by hand in one fixed order that both
 * sides must share.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class EarningAndReport(
    var alerts: Alerts?,
    var name: String?,
    var title: String?,
    var value: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the optional alerts
        val alerts = this.alerts
        if (alerts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Alerts is written inline, not through writeParcelable, so the reader must call the
            // Alerts creator at exactly this position.
            alerts.writeToParcel(parcel, flags)
        }
        // The strings go in name, title, value order, and createFromParcel reads them in that same
        // order; reordering either side shifts every later field.
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EarningAndReport> {
        override fun createFromParcel(parcel: Parcel): EarningAndReport {
            // A flag of 0 means no alerts bytes follow, and any other value makes the Alerts
            // creator read them.
            return EarningAndReport(
                if (parcel.readInt() == 0) null else parcelableCreator<Alerts>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EarningAndReport?> {
            return arrayOfNulls(size)
        }
    }
}
