/*
 * Holds a status flag, message and one SpotLightIntent payload.
 */
package com.elverel.app.data.model

data class SpotlightIntentResponse(
    val status: Boolean,
    val message: String,
    val response: SpotLightIntent
)
