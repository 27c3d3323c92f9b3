/*
 * Industry ID returned after adding an industry; it may be null.
 */
package com.elverel.app.data.model

data class AddIndustryResponse(
    val industryId: String?
)
