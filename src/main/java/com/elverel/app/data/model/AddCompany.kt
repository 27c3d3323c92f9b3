/*
 * Parcelable add-company result; every field has a default except position, which each
 * construction must supply.
 */
package com.elverel.app.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddCompany(
    var message: String = "",
    val response: AddCompanyResponse = AddCompanyResponse(),
    val status: Boolean = false,
    var position: Int

) : Parcelable
