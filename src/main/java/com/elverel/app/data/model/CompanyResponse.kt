package com.elverel.app.data.model

/**
 * Body of CompanyModel: the followed companies with their count, or the recommended companies.
 */
data class CompanyResponse(
    var companies: ArrayList<RecommendedCompany>?,
    var companiesCount: Int?,
    var recommendedCompanies: ArrayList<RecommendedCompany>?
)
