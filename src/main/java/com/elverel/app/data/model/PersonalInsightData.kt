/*
 * Holds one personal-insight record and turns it into an Android Parcel and back again.
 * writeToParcel writes every field in a fixed order, and the Parcel constructor reads them back in
 * exactly that order, so the two must always change together. Nullable ints, booleans, nested
 * parcelables and object lists carry a presence int before their value, while strings and string
 * lists are written directly. The CREATOR companion rebuilds instances through the Parcel
 * constructor.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class PersonalInsightData(
    var archeType: ArcheType?,
    var companyId: Int?,
    var companyName: String?,
    var description: String?,
    var executiveType: String?,
    var groupMatch: List<String>?,
    var affinityImage: String?,
    var headline: String?,
    var match: String?,
    var personAdded: Boolean?,
    var personDesignation: String?,
    var personId: Int?,
    var personImage: String?,
    var personName: String?,
    var personType: String?,
    var personalityTypes: List<PersonalityType>?,
    var persons: List<Person>?,
    var socialMedia: String?,
    var tips: List<String>?,
    var title: String?,
    var twitterId: String?,
    var type: String?
) : Parcelable {
    // Nullable values are preceded by an int marker: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ArcheType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { PersonalityType.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Person.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Each write here must sit at the same position as its read in the Parcel constructor; adding,
     * removing or reordering a field on only one side shifts every later read onto the wrong
     * bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val archeType = this.archeType
        if (archeType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            archeType.writeToParcel(out, flags)
        }
        val companyId = this.companyId
        if (companyId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(companyId)
        }
        out.writeString(companyName)
        out.writeString(description)
        out.writeString(executiveType)
        // writeStringList encodes a null list by itself, so no presence marker comes before it,
        // and createStringArrayList reads it back in the constructor.
        out.writeStringList(groupMatch)
        out.writeString(affinityImage)
        out.writeString(headline)
        out.writeString(match)
        // The Boolean takes two ints, presence then value, so false is written as 1, 0 and true as
        // 1, 1; the constructor maps any nonzero second int back to true.
        val personAdded = this.personAdded
        if (personAdded == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (personAdded) 1 else 0)
        }
        out.writeString(personDesignation)
        val personId = this.personId
        if (personId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(personId)
        }
        out.writeString(personImage)
        out.writeString(personName)
        out.writeString(personType)
        // An object list is written as presence, size, then each item, so two personality types
        // give 1, 2, item, item. The constructor's List(size) calls the creator that many times,
        // and an empty list writes 1, 0, which keeps it apart from null's single 0.
        val personalityTypes = this.personalityTypes
        if (personalityTypes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(personalityTypes.size)
            for (personalityType in personalityTypes) {
                personalityType.writeToParcel(out, flags)
            }
        }
        val persons = this.persons
        if (persons == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(persons.size)
            for (person in persons) {
                person.writeToParcel(out, flags)
            }
        }
        out.writeString(socialMedia)
        out.writeStringList(tips)
        out.writeString(title)
        out.writeString(twitterId)
        out.writeString(type)
    }

    /**
     * Zero reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalInsightData> {
        override fun createFromParcel(parcel: Parcel): PersonalInsightData {
            return PersonalInsightData(parcel)
        }

        /**
         * The array is sized by the platform and starts with every slot null.
         */
        override fun newArray(size: Int): Array<PersonalInsightData?> {
            return arrayOfNulls(size)
        }
    }
}
