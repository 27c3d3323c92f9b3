/*
 * Wraps a companies response with its message text and status flag.
 */
package com.elverel.app.data.model

data class CompaniesModel(
    val message: String,
    val status: Boolean,
    val response: CompaniesResponse
)
