/*
 * Payload holding a nullable company list and a separate integer count.
 */
package com.elverel.app.data.model

data class LaunchpadCompaniesRes(
    val companies: ArrayList<Company>?,
    val companiesCount: Int
)
