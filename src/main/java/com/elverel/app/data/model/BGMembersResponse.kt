/*
 * A titled, typed section whose count and nullable list of member groups may each be absent.
 */
package com.elverel.app.data.model

import java.util.ArrayList

data class BGMembersResponse(
    val membersCount: Int?,
    val title: String?,
    val type: String?,
    val data: ArrayList<BGMembersData>?
)
