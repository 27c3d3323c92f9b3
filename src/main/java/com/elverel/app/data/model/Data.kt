/*
 * Groups company fields, person fields, a headline, an archetype and personality types; every
 * property is nullable and reassignable.
 */
package com.elverel.app.data.model

data class Data(
    var archeType: ArcheType?,
    var companyId: Int?,
    var companyLogo: String?,
    var companyName: String?,
    var executiveType:String?,
    var headline: String?,
    var personAdded: Boolean?,
    var personDesignation: String?,
    var personId: Int?,
    var personImage: String?,
    var personName: String?,
    var personalityTypes: List<PersonalityType>?
)
