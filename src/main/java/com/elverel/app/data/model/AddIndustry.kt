/*
 * Add-industry result wrapping status, message and an industry-ID response; all fields are
 * required.
 */
package com.elverel.app.data.model

data class AddIndustry(
    val message: String,
    val status: Boolean,
    val response: AddIndustryResponse
)
