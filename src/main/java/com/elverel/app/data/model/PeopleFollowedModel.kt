/*
 * Pairs a status flag and message with a list of PeopleResponse entries.
 */
package com.elverel.app.data.model

data class PeopleFollowedModel(

    var message: String,
    var response: List<PeopleResponse>,
    var status: Boolean
)
