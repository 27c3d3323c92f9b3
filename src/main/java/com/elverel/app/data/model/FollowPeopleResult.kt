/*
 * A single follow result carrying only a person_id string.
 */
package com.elverel.app.data.model

data class FollowPeopleResult(
    val person_id: String
)
