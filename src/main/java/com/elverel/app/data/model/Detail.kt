/*
 * Parcelable model of one person or company entry with nested sections; @Parcelize generates the
 * parcel code so instances can travel between Android components.
 */
package com.elverel.app.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields are nullable and mutable; only query and entityId may be omitted, and they default to
 * null.
 */
@Parcelize
data class Detail(

    var archeType: ArcheType?,

    var companyId: Int?,

    var companyLogo: String?,

    var companyName: String?,

    var companyPersonality: List<CompanyPersonality?>?,

    var confidence: String?,

    var executiveType: String?,

    var headline: String?,

    var personAdded: Boolean?,

    var personDesignation: String?,

    var personId: Int?,

    var personImage: String?,

    var personName: String?,

    var personType: String?,

    var location: String?,

    var personalityTypes: List<PersonalityType?>?,

    var title: String?,
    var type: String?,

    var data: List<DetailsDataModel>?,

    var query: String? = null,
    var entityId: String? = null
) : Parcelable
