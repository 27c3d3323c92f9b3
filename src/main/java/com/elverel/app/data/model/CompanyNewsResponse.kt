/*
 * Groups a company name with its news articles and available filters.
 */
package com.elverel.app.data.model

data class CompanyNewsResponse(
    var companyName: String?,
    var companyNews: ArrayList<Article>?,
    var filters: ArrayList<Filter>?
)
