/*
 * Holds one company record whose fields Gson fills from the JSON keys named in @SerializedName,
 * and makes it a Parcelable so it can be passed between Android components. writeToParcel writes
 * the fields in a fixed sequence, and CREATOR.createFromParcel reads them back in exactly that
 * sequence, so the two must always be changed together. Each list is written as its size followed
 * by every element's own parcel data, using the CompanyPulse and CompanyPersonality parcel code.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Companies(
    @SerializedName("companyId")
    var companyId: String,
    @SerializedName("companyName")
    val companyName: String,
    @SerializedName("companyTicker")
    val companyTicker: String,
    @SerializedName("companyLogo")
    val companyLogo: String,
    @SerializedName("companySubscribed")
    var companySubscribed: Boolean,
    @SerializedName("companyWebsite")
    val companyWebsite: String,
    @SerializedName("companyDomain")
    val companyDomain: String,
    @SerializedName("companyMainWebsite")
    val companyMainWebsite: String,
    @SerializedName("companySharePrice")
    val companySharePrice: String,
    @SerializedName("companySubscribers")
    val companySubscribers: Int,
    @SerializedName("companyPulse")
    val companyPulse: List<CompanyPulse>,
    @SerializedName("companyPersonality")
    val companyPersonality: List<CompanyPersonality>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Companies> {
            // Reads values in the same order writeToParcel wrote them, and each readString()!!
            // throws if that string was written as null.
            override fun createFromParcel(parcel: Parcel): Companies {
                return Companies(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    mutableListOf<CompanyPulse>().apply {
                        // The count written before the list tells how many records to read; a
                        // count of 2 reads two CompanyPulse records before the personality count.
                        repeat(parcel.readInt()) {
                            add(CompanyPulse.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<CompanyPersonality>().apply {
                        repeat(parcel.readInt()) {
                            add(CompanyPersonality.CREATOR.createFromParcel(parcel))
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<Companies?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(companyId)
        dest.writeString(companyName)
        dest.writeString(companyTicker)
        dest.writeString(companyLogo)
        // Stored as 1 or 0 because createFromParcel reads it back with readInt.
        dest.writeInt(if (companySubscribed) 1 else 0)
        dest.writeString(companyWebsite)
        dest.writeString(companyDomain)
        dest.writeString(companyMainWebsite)
        dest.writeString(companySharePrice)
        dest.writeInt(companySubscribers)
        // The size has to come before the elements so the reader knows where this list ends and
        // the next count begins.
        dest.writeInt(companyPulse.size)
        companyPulse.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(companyPersonality.size)
        companyPersonality.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
