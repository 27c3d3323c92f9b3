/*
 * A message and status flag wrapping a non-null FilterResponse payload.
 */
package com.elverel.app.data.model

data class FiltersModel(
    val message: String,
    val status: Boolean,
    val response: FilterResponse
)
