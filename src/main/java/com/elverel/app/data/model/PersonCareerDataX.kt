/*
 * Holds one career detail record; every field is an optional string, covering dates, issuer,
 * institute, employer and duration.
 */
package com.elverel.app.data.model

data class PersonCareerDataX(
    var date: String?,
    var description: String?,
    var issuer: String?,
    var title: String?,
    var image: String?,
    var institute: String?,
    var designation: String?,
    var location: String?,
    var company: String?,
    var duration: String?,
    var period: String?
)
