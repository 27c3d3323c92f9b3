/*
 * Response envelope with a message, a status flag and a list of archetype entries.
 */
package com.elverel.app.data.model

data class ArchyTypes(
    val message: String = "",
    val response: List<ArchyTypesResponse> = emptyList(),
    val status: Boolean = false
)
