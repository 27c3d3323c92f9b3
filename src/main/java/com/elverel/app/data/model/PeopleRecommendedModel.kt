/*
 * Carries a message, a status flag and the list of recommendation sections.
 */
package com.elverel.app.data.model

data class PeopleRecommendedModel(
    var message: String,
    var response: List<PeopleRecoResponse>,
    var status: Boolean
)
