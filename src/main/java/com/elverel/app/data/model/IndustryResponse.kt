/*
 * Groups the followed and recommended industry lists, each with its own count, all nullable.
 */
package com.elverel.app.data.model

data class IndustryResponse(
    var followedIndustries: List<Industry>?,
    var followedIndustriesCount: Int?,
    var recommendedIndustries: List<Industry>?,
    var recommendedIndustriesCount: Int?
)
