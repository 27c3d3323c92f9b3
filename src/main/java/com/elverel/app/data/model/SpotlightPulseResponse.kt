/*
 * Holds a status flag, message and one PulseData payload.
 */
package com.elverel.app.data.model

data class SpotlightPulseResponse (
    val status: Boolean,
    val message:String,
    val response:PulseData
)
