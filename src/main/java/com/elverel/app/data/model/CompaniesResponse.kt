/*
 * Wraps a company list that may be null and has no default, unlike the list fields above.
 */
package com.elverel.app.data.model

data class CompaniesResponse(
    val companies: ArrayList<Company>?
)
