/*
 * Carries a spotlight article, its alerts and optional tweet or LinkedIn data through an Android
 * Parcel. writeToParcel and createFromParcel must handle fields in the same order, so any field
 * added to one must be added to the other at the same position.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class SpotlightArticle(
    val alerts: ArrayList<Alerts>,
    val articleId: Int,
    val articleType: String,
    val companyId: Long,
    val companyName: String,
    val companyLogo: String,
    val date: String,
    val dateTimeStamp: String,
    val domain: String,
    val image: String,
    var isFavorite: Boolean,
    val isRead: Boolean,
    val summary: String,
    val title: String,
    val tweetData: TweetData?,
    val linkedinData: LinkedInData?,
    val url: String,
    val videoHtml: String,
    val videoUrl: String,
) : Parcelable {
    /**
     * Returns 0 because none of the fields carry file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each alert written in place
        parcel.writeInt(alerts.size)
        // Each alert is written without its own null marker, so the reader takes exactly the count
        // written just before.
        for (alert in alerts) {
            alert.writeToParcel(parcel, flags)
        }
        parcel.writeInt(articleId)
        parcel.writeString(articleType)
        parcel.writeLong(companyId)
        parcel.writeString(companyName)
        parcel.writeString(companyLogo)
        parcel.writeString(date)
        parcel.writeString(dateTimeStamp)
        parcel.writeString(domain)
        parcel.writeString(image)
        // Booleans go in as ints, 1 or 0, and are read back with != 0.
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeString(summary)
        parcel.writeString(title)
        // A 0 or 1 marker comes before each nullable object: a null tweetData writes only 0, and
        // the reader then skips TweetData.CREATOR.
        if (tweetData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tweetData.writeToParcel(parcel, flags)
        }
        
        if (linkedinData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            linkedinData.writeToParcel(parcel, flags)
        }
        
        parcel.writeString(url)
        parcel.writeString(videoHtml)
        parcel.writeString(videoUrl)
    }

    companion object CREATOR : Parcelable.Creator<SpotlightArticle> {
        override fun createFromParcel(parcel: Parcel): SpotlightArticle {
            val alertsSize = parcel.readInt()
            // The list is sized from the count read first; a count of 3 reads three Alerts in a
            // row.
            val alerts = ArrayList<Alerts>(alertsSize).apply {
                repeat(alertsSize) { add(parcelableCreator<Alerts>().createFromParcel(parcel)) }
            }
            val articleId = parcel.readInt()
            // Every non-null String field is read back with !!, which throws if the parcel holds a
            // null string at this position.
            val articleType = parcel.readString()!!
            val companyId = parcel.readLong()
            val companyName = parcel.readString()!!
            val companyLogo = parcel.readString()!!
            val date = parcel.readString()!!
            val dateTimeStamp = parcel.readString()!!
            val domain = parcel.readString()!!
            val image = parcel.readString()!!
            val isFavorite = parcel.readInt() != 0
            val isRead = parcel.readInt() != 0
            val summary = parcel.readString()!!
            val title = parcel.readString()!!
            
            // The presence marker is read first, and the creator runs only when it is non-zero.
            val tweetData = if (parcel.readInt() == 0) null else TweetData.CREATOR.createFromParcel(parcel)
            val linkedinData = if (parcel.readInt() == 0) null else LinkedInData.CREATOR.createFromParcel(parcel)
            
            val url = parcel.readString()!!
            val videoHtml = parcel.readString()!!
            val videoUrl = parcel.readString()!!
            
            // Arguments follow the constructor's declared order, not the order of the reads.
            return SpotlightArticle(alerts, articleId, articleType, companyId, companyName, companyLogo, date, dateTimeStamp, domain, image, isFavorite, isRead, summary, title, tweetData, linkedinData, url, videoHtml, videoUrl)
        }

        /**
         * Used by the framework for Parcelable arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<SpotlightArticle?> {
            return arrayOfNulls(size)
        }
    }
}
