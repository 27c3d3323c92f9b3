/*
 * Holds one person's profile card, with Gson mapping each field to its JSON key, and flattens it
 * into an Android Parcel so it can be passed between components. writeToParcel and
 * Creator.createFromParcel must stay in lockstep: the reader consumes values in exactly the order
 * the writer emits them, so adding, removing or reordering a field needs the same change in both.
 * Nested CompanyPersonality, ArcheType and PersonalityTypes objects are written and read through
 * their own writeToParcel and CREATOR.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Scalars default to null and lists to empty, but archeType defaults to a fresh ArcheType instead
 * of null.
 */
data class PersonCard (

  @SerializedName("personId"         ) var personId         : Int?                          = null,
  @SerializedName("personName"       ) var personName       : String?                       = null,
  @SerializedName("confidence"       ) var confidence       : String?                       = null,
  @SerializedName("personDesignation") var personDesignation: String?                       = null,
  @SerializedName("personImage"      ) var personImage      : String?                       = null,
  @SerializedName("companyId"        ) var companyId        : String?                        = null,
  @SerializedName("companyName"      ) var companyName      : String?                       = null,
  @SerializedName("companyLogo"      ) var companyLogo      : String?                       = null,
  @SerializedName("executiveType"    ) var executiveType    : String?                       = null,
  @SerializedName("headline"         ) var headline         : String?                        = null,
  @SerializedName("personType"       ) var personType       : String?                       = null,
  @SerializedName("personAdded"      ) var personAdded      : Boolean?                      = null,
  @SerializedName("companyPersonality") var companyPersonality: ArrayList<CompanyPersonality> = arrayListOf(),
  @SerializedName("archeType"        ) var archeType        : ArcheType?                    = ArcheType(),
  @SerializedName("personalityTypes" ) var personalityTypes : ArrayList<PersonalityTypes>   = arrayListOf()
): Parcelable {
  // Always returns 0, so no special contents are reported for this object.
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    // nullable values are written as a 0/1 presence marker followed by the value
    val id = personId
    // For example, personId 42 writes 1 then 42, while null writes only 0, so the reader knows to
    // skip the second int.
    if (id == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(id)
    }
    // Strings need no marker because Parcel.writeString accepts null and readString returns it.
    writeString(personName)
    writeString(confidence)
    writeString(personDesignation)
    writeString(personImage)
    writeString(companyId)
    writeString(companyName)
    writeString(companyLogo)
    writeString(executiveType)
    writeString(headline)
    writeString(personType)
    val added = personAdded
    if (added == null) {
      writeInt(0)
    } else {
      writeInt(1)
      // The Boolean becomes an int after the marker, so false writes 1 then 0.
      writeInt(if (added) 1 else 0)
    }
    // lists are written as their size followed by each element
    writeInt(companyPersonality.size)
    // Each element appends its own fields to this same parcel, and flags are passed through
    // unchanged.
    companyPersonality.forEach { it.writeToParcel(this, flags) }
    val type = archeType
    // Unlike the two lists, archeType is nullable, so it gets a presence marker before its
    // contents.
    if (type == null) {
      writeInt(0)
    } else {
      writeInt(1)
      type.writeToParcel(this, flags)
    }
    writeInt(personalityTypes.size)
    personalityTypes.forEach { it.writeToParcel(this, flags) }
  }

  class Creator : Parcelable.Creator<PersonCard> {
    override fun createFromParcel(parcel: Parcel): PersonCard {
      // The first readInt consumes the marker, and a second int is read only when the marker is
      // nonzero.
      val personId = if (parcel.readInt() == 0) null else parcel.readInt()
      val personName = parcel.readString()
      val confidence = parcel.readString()
      val personDesignation = parcel.readString()
      val personImage = parcel.readString()
      val companyId = parcel.readString()
      val companyName = parcel.readString()
      val companyLogo = parcel.readString()
      val executiveType = parcel.readString()
      val headline = parcel.readString()
      val personType = parcel.readString()
      // Any nonzero value after the marker reads back as true.
      val personAdded = if (parcel.readInt() == 0) null else parcel.readInt() != 0
      val companyPersonalityCount = parcel.readInt()
      // The count read first drives the loop, so a count of 2 means two CREATOR calls, and 0
      // leaves the list empty.
      val companyPersonality = ArrayList<CompanyPersonality>(companyPersonalityCount)
      for (i in 0 until companyPersonalityCount) {
        companyPersonality.add(CompanyPersonality.CREATOR.createFromParcel(parcel))
      }
      val archeType = if (parcel.readInt() == 0) null else ArcheType.CREATOR.createFromParcel(parcel)
      val personalityTypesCount = parcel.readInt()
      val personalityTypes = ArrayList<PersonalityTypes>(personalityTypesCount)
      for (i in 0 until personalityTypesCount) {
        personalityTypes.add(PersonalityTypes.CREATOR.createFromParcel(parcel))
      }
      // Arguments are positional and follow the property declaration order.
      return PersonCard(
          personId, personName, confidence, personDesignation, personImage,
          companyId, companyName, companyLogo, executiveType, headline,
          personType, personAdded, companyPersonality, archeType, personalityTypes
      )
    }

    override fun newArray(size: Int): Array<PersonCard?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PersonCard> = Creator()
  }
}
