/*
 * Wraps a top-people payload with its message and status; all three fields are required.
 */
package com.elverel.app.data.model

data class TopPeopleModel(
    val message: String,
    val status: Boolean,
    val response: TopPeopleResponse
)
