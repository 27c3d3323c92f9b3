package com.elverel.app.ui.dashboard.company.companyDetails.highlights

/** The FollowUnFollowTrigger type the company lists and MainActivity act on. */
object CompanyFollowOperations {
    const val UPDATE = "Company"
}
