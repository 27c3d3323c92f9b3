/*
 * Carries only a status flag and a message, with no further payload.
 */
package com.elverel.app.data.model

data class BasicResponse(
    val status: Boolean,
    val message: String
)
