package com.elverel.app.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One title and value pair of a company's financial sections.
 */
@Parcelize
data class Section(
    var title: String?,
    var value: String?
) : Parcelable
