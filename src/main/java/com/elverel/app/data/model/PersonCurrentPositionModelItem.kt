/*
 * Nullable fields for one current-position entry: company identity, logo and name, personality and
 * pulse lists, designation, and average and own experience.
 */
package com.elverel.app.data.model

data class PersonCurrentPositionModelItem (
        var avgExperience: Double?,
        var companyId: Int?,
        var companyLogo: String?,
        var companyName: String?,
        var companyPersonality: List<CompanyPersonality>?,
        var companyPulse: List<Any>?,
        var companyTicket: String?,
        var designation: String?,
        var experience: Double?
)
