/*
 * Holds people members alongside filters that may be null and a followedPeople string.
 */
package com.elverel.app.data.model

data class PeopleResponse(
    var filters: List<Filter>?,
    var followedPeople: String,
    var members: List<PeopleMember>
)
