/*
 * Groups search hits of four kinds with a count, a title and a type, and passes them between
 * components as a Parcel. writeToParcel writes each list as its size followed by its elements. The
 * Parcel constructor reads the same sequence back in declaration order and uses readList for every
 * list.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class SearchResult(
    val articles: List<Article> = emptyList(),
    val companies: ArrayList<Companies> = arrayListOf(),
    val count: Int = 0,
    val industries: List<Industry> = emptyList(),
    val persons: List<PersonCard> = emptyList(),
    val title: String = "",
    val type: String = ""
): Parcelable {
    /**
     * Title and type are written from non-null fields, so the non-null assertions hold only while
     * both sides keep this order.
     */
    constructor(parcel: Parcel) : this(
        readList(parcel, Article.CREATOR),
        readList(parcel, Companies.CREATOR),
        parcel.readInt(),
        readList(parcel, Industry.CREATOR),
        readList(parcel, PersonCard.CREATOR),
        parcel.readString()!!,
        parcel.readString()!!,
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(articles.size)
        for(article in articles){
            article.writeToParcel(parcel,flags)
        }
        parcel.writeInt(companies.size)
        for(company in companies){
            company.writeToParcel(parcel,flags)
        }
        // count is stored on its own and is not taken from any list size.
        parcel.writeInt(count)
        parcel.writeInt(industries.size)
        for(industry in industries){
            industry.writeToParcel(parcel,flags)
        }
        parcel.writeInt(persons.size)
        for(person in persons){
            person.writeToParcel(parcel,flags)
        }

        parcel.writeString(title)
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<SearchResult> {
        override fun createFromParcel(parcel: Parcel): SearchResult {
            return SearchResult(parcel)
        }

        override fun newArray(size: Int): Array<SearchResult?> {
            return arrayOfNulls(size)
        }

        // Reads a size-prefixed list as written by writeToParcel
        private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
            // A size of 0 gives an empty list; a negative size makes the ArrayList constructor
            // throw.
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            for (index in 0 until size) {
                list.add(creator.createFromParcel(parcel))
            }
            return list
        }
    }
}
