/*
 * A Parcelable rank entry with image, list name, source and colors, all nullable.
 */
package com.elverel.app.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Ranking(
    var colors: ArrayList<String>?,
    var image: String?,
    var list_name: String?,
    var rank: Int?,
    var source: String?
) : Parcelable
