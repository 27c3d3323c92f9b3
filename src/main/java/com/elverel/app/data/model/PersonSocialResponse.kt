/*
 * Carries a reply's payload: an Articles value plus access limits, counts, a contact email and
 * popup text. Every field is nullable and mutable.
 */
package com.elverel.app.data.model

data class PersonSocialResponse(
    var allowFullView: Boolean?,
    var allowedAccounts: Int?,
    var allowedProfiles: Int?,
    var articles: Articles?,
    var contactUsEmail: String?,
    var filters: List<Any?>?,
    var personName: String?,
    var popupHtml: String?,
    var popupText: String?,
    var remaining: Int?,
    var showPlanPopup: Int?,
    var total: Int?,
    var uniqueProfile: Boolean?
)
