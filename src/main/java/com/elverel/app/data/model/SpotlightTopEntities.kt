/*
 * Holds the message, status flag and top-entity payload of one response.
 */
package com.elverel.app.data.model

data class SpotlightTopEntities(
    var message: String?,
    var response: TopEntityResponse?,
    var status: Boolean?,
)
