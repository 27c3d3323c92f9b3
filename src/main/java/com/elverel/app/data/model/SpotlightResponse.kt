/*
 * Models one spotlight entry (an id, a type, a title and two optional lists) and lets it travel
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must stay mirror images.
 * Both handle id, type and title first, then the articles block, then the results block. Each list
 * block is a presence flag, followed when the flag is set by a size and that many nested records,
 * which the element type's own parcel code writes.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class SpotlightResponse(
    var id: Long = 0,
    val type: String,
    val title: String,
    val articles: ArrayList<Article>?,
    val results: ArrayList<CompanyStats>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SpotlightResponse> {
        override fun createFromParcel(parcel: Parcel): SpotlightResponse {
            val id = parcel.readLong()
            val type = parcel.readString()!!
            val title = parcel.readString()!!

            // A 0 flag means the list was null and no size follows. Any other value means a size
            // and records follow, so an empty list (flag 1, size 0) comes back empty rather than
            // null.
            val hasArticles = parcel.readInt()
            val articlesList: ArrayList<Article>? = if (hasArticles == 0) null else {
                val size = parcel.readInt()
                ArrayList<Article>(size).apply {
                    repeat(size) { add(Article.CREATOR.createFromParcel(parcel)) }
                }
            }

            val hasResults = parcel.readInt()
            val resultsList: ArrayList<CompanyStats>? = if (hasResults == 0) null else {
                val size = parcel.readInt()
                ArrayList<CompanyStats>(size).apply {
                    repeat(size) { add(CompanyStats.CREATOR.createFromParcel(parcel)) }
                }
            }

            return SpotlightResponse(id, type, title, articlesList, resultsList)
        }

        override fun newArray(size: Int): Array<SpotlightResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Must keep the same field and block order that createFromParcel reads, because the parcel
     * carries no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(type)
        dest.writeString(title)

        if (articles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(articles.size)
            for (article in articles) {
                article.writeToParcel(dest, flags)
            }
        }

        if (results == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(results.size)
            for (res in results) {
                res.writeToParcel(dest, flags)
            }
        }
    }
}
