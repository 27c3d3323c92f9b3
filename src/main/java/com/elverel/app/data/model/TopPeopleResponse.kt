/*
 * Immutable holder for a group's PeopleMember list, with its id, name, title and type.
 */
package com.elverel.app.data.model

import java.util.ArrayList

data class TopPeopleResponse(
    val data: ArrayList<PeopleMember>?,
    val groupId: String?,
    val groupName: String?,
    val title: String?,
    val type: String
)
