/*
 * Message and status plus a nullable list of FollowedPeopleResponse entries.
 */
package com.elverel.app.data.model

data class FollowedPeople(val message: String, val status: Boolean, val response: ArrayList<FollowedPeopleResponse>?)
