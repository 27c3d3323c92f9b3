/*
 * Top-level pulse payload: alerts and data groups with selected, total and article counts.
 */
package com.elverel.app.data.model

data class CompaniesPulseDataResponse(
    var alerts: List<CompaniesPulseAlert> = listOf(),
    var pulseData: List<CompaniesPulseData> = listOf(),
    var selected: Int = 0,
    var total: Int = 0,
    var totalArticles: Int = 0
)
