/*
 * Response envelope with a message, a status flag and a LaunchpadCompaniesRes payload.
 */
package com.elverel.app.data.model

data class LaunchpadCompanies(
    val message: String,
    val status: Boolean,
    val response: LaunchpadCompaniesRes,
)
