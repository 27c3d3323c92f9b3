/*
 * Wraps one GHResponse payload with a boolean status and a message.
 */
package com.elverel.app.data.model

data class GroupHighLights(
    val status: Boolean,
    val message: String,
    val response: GHResponse
)
