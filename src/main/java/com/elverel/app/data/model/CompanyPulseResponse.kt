/*
 * Pairs pulse data with a title and a type, and every field defaults to a non-null value.
 */
package com.elverel.app.data.model

data class CompanyPulseResponse(
    var data: CompaniesPulseDataResponse = CompaniesPulseDataResponse(),
    var title: String = "",
    var type: String = "",
) {
}
