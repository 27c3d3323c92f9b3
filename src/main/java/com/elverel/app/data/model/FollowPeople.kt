/*
 * Follow-people result with message and status; position stays mutable after construction.
 */
package com.elverel.app.data.model

data class FollowPeople(
    val status: Boolean,
    val message: String,
    val response: FollowPeopleResponse,
    var position: Int
)
