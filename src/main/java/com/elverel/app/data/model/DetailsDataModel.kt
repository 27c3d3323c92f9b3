/*
 * Parcelable titled section of a Detail, holding highlight items and plain string entries.
 */
package com.elverel.app.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailsDataModel(
    var title: String?,

    var type: String?,

    var data: List<HighlightInfoModel>?,

    var dataList: List<String>?,

    ) : Parcelable
