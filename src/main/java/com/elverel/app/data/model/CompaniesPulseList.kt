/*
 * One pulse list entry: id, name, article count and its pulse readings.
 */
package com.elverel.app.data.model

data class CompaniesPulseList(
    var id: Int = 0,
    var name: String = "",
    var articlesCount: Int = 0,
    var pulse: List<CompaniesPulseAlertColor> = listOf()
)
