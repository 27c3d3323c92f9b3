/*
 * Holds an optional list of CompanyReports; it stays null until a reply fills it.
 */
package com.elverel.app.data.model

data class CompanyReportResponse(
    var companyReports: ArrayList<CompanyReports>? = null
)
