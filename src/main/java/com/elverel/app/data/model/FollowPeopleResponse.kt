/*
 * Holds results, nullable personIds and a personCount not computed from either list.
 */
package com.elverel.app.data.model

data class FollowPeopleResponse(
    val results: ArrayList<FollowPeopleResult>,
    val personIds: ArrayList<String>?,
    val personCount: Int
)
