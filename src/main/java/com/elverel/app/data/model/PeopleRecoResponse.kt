/*
 * Groups people members into one recommendation section with its own title and type string.
 */
package com.elverel.app.data.model

data class PeopleRecoResponse(
    var data: List<PeopleMember>,
    var title: String,
    var type: String
)
