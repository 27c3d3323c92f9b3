/*
 * Wraps a pulse response; the defaults give an empty, false-status instance.
 */
package com.elverel.app.data.model

data class CompaniesPulse(
    var message: String = "",
    var response: CompanyPulseResponse = CompanyPulseResponse(),
    var status: Boolean = false
)
