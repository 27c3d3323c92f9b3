/*
 * Groups an optional list of people with a title, a required type and an optional tooltip.
 */
package com.elverel.app.data.model

import java.util.ArrayList

data class BGMembersData(
    val persons: ArrayList<PeopleMember>?,
    val title: String?,
    val type: String,
    val toolTip: BGToolTip?
)
