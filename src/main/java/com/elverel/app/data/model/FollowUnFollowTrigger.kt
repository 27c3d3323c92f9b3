/*
 * id, isAdded and type all default to empty strings when omitted.
 */
package com.elverel.app.data.model

data class FollowUnFollowTrigger(
    val id: String = "",
    val isAdded: String = "",
    val type: String = ""
)
