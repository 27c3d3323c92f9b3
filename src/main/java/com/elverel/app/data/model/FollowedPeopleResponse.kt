/*
 * Groups a nullable filter list with a nullable list of PeopleMember.
 */
package com.elverel.app.data.model

data class FollowedPeopleResponse(val filters: ArrayList<Filter>?, val members: ArrayList<PeopleMember>?)
