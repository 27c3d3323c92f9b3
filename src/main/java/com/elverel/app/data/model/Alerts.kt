/*
 * Parcelable, immutable alert with non-null text, a numeric ID and a color string.
 */
package com.elverel.app.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Alerts(
    val alert: String,
    val alertId: Int,
    val color: String,
) : Parcelable
