/*
 * Holds one article's data, including alerts, company details, media links and tweet or LinkedIn
 * payloads, and passes it between Android components through a Parcel. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor reads them back in that same order, so the
 * two must change together. Nullable numbers, booleans and nested objects carry a leading flag,
 * while strings go straight through writeString. CREATOR rebuilds instances by calling the Parcel
 * constructor.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Callers must pass every field except id, isAllActivitiesData, viewType and isHighlight, which
 * default to 0, 0, an empty string and false.
 */
data class Article(
    var id:Long=0,
    var alerts: ArrayList<Alerts>?,
    var articleId: Int?,
    var articleType: String?,
    var companyId: String?,
    var companyLogo: String?,
    var companyName: String?,
    var date: String?,
    var transcribeText: String?,
    var dateTimeStamp: String?,
    var domain: String?,
    var image: String?,
    var isFavorite: Boolean?,
    var isRead: Boolean?,
    var summary: String?,
    var title: String?,
    var articleExtraInfo: ArticleExtraInfo?,
    var url: String?,
    var videoHtml: String?,
    var videoUrl: String?,
    var videoId:String?,
    val tweetData: TweetData?,
    val linkedinData: LinkedInData?,
    var isAllActivitiesData:Int=0,
    var viewType : String ?="",
    var isHighlight : Boolean = false
    ): Parcelable {


        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<Alerts>(size).apply { repeat(size) { add(parcelableCreator<Alerts>().createFromParcel(parcel)) } }
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArticleExtraInfo.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else TweetData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else LinkedInData.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0
        ) {
        }

        /**
         * The order of these writes is the wire format: the Parcel constructor reads the fields in
         * this exact sequence, so adding, removing or moving a write without the matching read
         * shifts every later value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            if (alerts == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The count follows the presence flag so the reader can size the list and loop
                // that many times; two alerts write 1, then 2, then each alert's own fields in
                // turn.
                parcel.writeInt(alerts!!.size)
                for (it in alerts!!) {
                    it.writeToParcel(parcel, flags)
                }
            }
            if (articleId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(articleId!!)
            }
            // Strings take no separate flag because writeString records a null itself and
            // readString returns it.
            parcel.writeString(articleType)
            parcel.writeString(companyId)
            parcel.writeString(companyLogo)
            parcel.writeString(companyName)
            parcel.writeString(date)
            parcel.writeString(transcribeText)
            parcel.writeString(dateTimeStamp)
            parcel.writeString(domain)
            parcel.writeString(image)
            if (isFavorite == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // A Boolean becomes two ints: false writes 1 then 0, true writes 1 then 1, and
                // null writes only 0; the reader turns the second int back into a Boolean with !=
                // 0.
                parcel.writeInt(if (isFavorite!!) 1 else 0)
            }
            if (isRead == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isRead!!) 1 else 0)
            }
            parcel.writeString(summary)
            parcel.writeString(title)
            if (articleExtraInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Nested objects write their fields inline into this same Parcel, and the reader
                // consumes them through that type's CREATOR.
                articleExtraInfo!!.writeToParcel(parcel, flags)
            }
            parcel.writeString(url)
            parcel.writeString(videoHtml)
            parcel.writeString(videoUrl)
            parcel.writeString(videoId)
            if (tweetData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                tweetData!!.writeToParcel(parcel, flags)
            }
            if (linkedinData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                linkedinData!!.writeToParcel(parcel, flags)
            }
            // isAllActivitiesData and isHighlight are non-nullable, so no flag comes before them;
            // isHighlight goes out as 1 or 0 and is read back with != 0.
            parcel.writeInt(isAllActivitiesData)
            parcel.writeString(viewType)
            parcel.writeInt(if (isHighlight) 1 else 0)
        }

        /**
         * Zero declares that the parceled data holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up this companion by the name CREATOR when unparceling, so that name must
         * stay.
         */
        companion object CREATOR : Parcelable.Creator<Article> {
            override fun createFromParcel(parcel: Parcel): Article {
                return Article(parcel)
            }

            override fun newArray(size: Int): Array<Article?> {
                return arrayOfNulls(size)
            }
        }


}
