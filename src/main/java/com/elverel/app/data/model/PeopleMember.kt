/*
 * Describes one person entry that can be passed between Android components, with Parcelize
 * generating the parcel code from the constructor properties.
 */
package com.elverel.app.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only id and the last five properties have defaults, and isFollowing starts as null rather than
 * false; every other argument must be passed, even when null.
 */
@Parcelize
data class PeopleMember(

    var id: Long = 0,
    var archeType: TopEntityArcheType?,
    var companyId: String?,
    var companyName: String?,
    var executiveType: String?,
    var headline: String?,
    var personAdded: Boolean?,
    var personDesignation: String?,
    var personId: String?,
    var personImage: String?,
    var personName: String?,
    var personType: String?,
    var personalityTypes: List<PersonalityType>?,
    var socialMedia: String?,
    var twitterId: String?,
    var peopleType: String? = "",
    var isFollowing: Boolean? = null,
    var isDeleting: Boolean? = false,
    var isSelected: Boolean? = false,
    var changed: Boolean? = false

) : Parcelable
