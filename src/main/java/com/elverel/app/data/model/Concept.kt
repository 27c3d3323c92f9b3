/*
 * Nullable name and relevance pair; @Parcelize generates its Parcelable implementation.
 */
package com.elverel.app.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Concept(var name: String?, var relevance: String?) : Parcelable
