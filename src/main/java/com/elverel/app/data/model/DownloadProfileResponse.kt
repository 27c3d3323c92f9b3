/*
 * Response wrapper pairing a status flag and message with the download payload.
 */
package com.elverel.app.data.model

data class DownloadProfileResponse(
    val status: Boolean,
    val message: String,
    val response: DownloadResponse
)
