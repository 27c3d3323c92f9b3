/*
 * Holds a status flag, message and list of spotlight responses.
 */
package com.elverel.app.data.model

import java.util.ArrayList

data class SpotlightData(
    val status: Boolean,
    val message: String,
    val response: ArrayList<SpotlightResponse>
)
