/*
 * Models an executive record that can be sent between Android components through a Parcel and
 * offered as a mention suggestion. CREATOR rebuilds an instance by reading fields in exactly the
 * order writeToParcel writes them, so the two methods must change together. Nullable non-string
 * fields are written as an int presence flag (0 for null, 1 for present) followed by the value.
 * Strings use Parcel's own null handling. The Mentionable overrides expose personName as the
 * displayed and suggested text.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.elverel.app.spyglass.mentions.Mentionable

data class Executive(
    var id: Long = 0,
    var archeType: TopEntityArcheType?,
    var companyId: String?,
    var companyLogo: String?,
    var companyName: String?,
    var executiveType: String?,
    var headline: String?,
    var personAdded: Boolean?,
    var personDesignation: String?,
    var personId: String?,
    var personImage: String?,
    var personName: String?,
    var personType: String?,
    var personalityTypes: List<PersonalityType?>?
) : Parcelable, Mentionable {

    companion object CREATOR : Parcelable.Creator<Executive> {
        override fun createFromParcel(parcel: Parcel): Executive {
            val id = parcel.readLong()
            // A flag of 0 means archeType was null when written; otherwise the nested object's
            // fields follow immediately in the parcel.
            val archeType: TopEntityArcheType? = if (parcel.readInt() == 0) null else TopEntityArcheType.createFromParcel(parcel)
            val companyId = parcel.readString()
            val companyLogo = parcel.readString()
            val companyName = parcel.readString()
            val executiveType = parcel.readString()
            val headline = parcel.readString()
            // The first readInt is the presence flag. Only when it is nonzero is the second
            // readInt evaluated as the value, so a written 1,1 gives true and 1,0 gives false.
            val personAdded: Boolean? = when {
              parcel.readInt() == 0 -> null
              parcel.readInt() != 0 -> true
              else -> false
            }
            val personDesignation = parcel.readString()
            val personId = parcel.readString()
            val personImage = parcel.readString()
            val personName = parcel.readString()
            val personType = parcel.readString()
            // Layout is a presence flag, an element count, then for each element its own flag and,
            // if 1, its fields; a list [null, x] is written as 1, 2, 0, 1, then x's fields.
            val personalityTypes: ArrayList<PersonalityType?>? = when {
              parcel.readInt() == 0 -> null
              else -> {
                val arrayList = ArrayList<PersonalityType?>()
                    // The range bound is evaluated once, so this readInt consumes only the count
                    // and not one int per iteration.
                    for (i in 0 until parcel.readInt()) {
                      arrayList.add(if (parcel.readInt() == 0) null else PersonalityType.createFromParcel(parcel))
                    }
                arrayList
              }
            }
            // Arguments are positional and must follow the constructor's parameter order, not the
            // read order, if the two ever differ.
            return Executive(id, archeType, companyId,
            companyLogo, companyName,
            executiveType, headline,
            personAdded, personDesignation,
            personId, personImage, personName,
            personType, personalityTypes)
        }

        override fun newArray(size: Int): Array<Executive?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        val archeType = archeType
        if (archeType == null) dest.writeInt(0) else {
          dest.writeInt(1)
          archeType.writeToParcel(dest, flags)
        }
        dest.writeString(companyId)
        dest.writeString(companyLogo)
        dest.writeString(companyName)
        dest.writeString(executiveType)
        dest.writeString(headline)
        val personAdded = personAdded
        if (personAdded == null) dest.writeInt(0) else {
          dest.writeInt(1)
          dest.writeInt(if (personAdded) 1 else 0)
        }
        dest.writeString(personDesignation)
        dest.writeString(personId)
        dest.writeString(personImage)
        dest.writeString(personName)
        dest.writeString(personType)
        // Copying each mutable property into a local lets the null check smart-cast it.
        val personalityTypes = personalityTypes
        if (personalityTypes == null) dest.writeInt(0) else {
          dest.writeInt(1)
          dest.writeInt(personalityTypes.size)
          for (p in personalityTypes) {
              if (p == null) dest.writeInt(0) else {
                dest.writeInt(1)
                p.writeToParcel(dest, flags)
              }
          }
        }
    }

    /**
     * Only FULL mode shows the name; every other mode yields an empty string, and a null
     * personName also gives an empty string.
     */
    override fun getTextForDisplayMode(mode: Mentionable.MentionDisplayMode): String =
      when (mode) {
          Mentionable.MentionDisplayMode.FULL -> personName.orEmpty()
          else -> ""
      }

    override fun getDeleteStyle(): Mentionable.MentionDeleteStyle {
        return Mentionable.MentionDeleteStyle.PARTIAL_NAME_DELETE
    }

    override fun getSuggestiblePrimaryText(): String? = personName.orEmpty()

    /**
     * A null personName hashes to 0, and executives with the same name share an id, so this id
     * does not tell people apart.
     */
    override fun getSuggestibleId(): Int = personName.hashCode()
}
