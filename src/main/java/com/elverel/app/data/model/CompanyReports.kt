package com.elverel.app.data.model

/**
 * One SEC filing: its link, form type and the month and year it was filed.
 */
data class CompanyReports(
    var link: String?,
    var type: String?,
    var month: String?,
    var year: String?
)
