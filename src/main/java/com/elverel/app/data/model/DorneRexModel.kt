/*
 * Holds a status flag and message, and a response payload that cannot be null.
 */
package com.elverel.app.data.model

data class DorneRexModel(
    val status: Boolean,
    val message: String,
    val response: DorneRexResponse
)
