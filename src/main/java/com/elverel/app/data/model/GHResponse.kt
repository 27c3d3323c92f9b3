/*
 * Holds a group's title, type, name, optional id and nullable article list.
 */
package com.elverel.app.data.model

import java.util.ArrayList

data class GHResponse(
    val articles: ArrayList<Article>?,
    val groupId: String?,
    val groupName: String,
    val title: String,
    val type: String
)
