/*
 * One pulse reading: alert label and id, color, and numeric value.
 */
package com.elverel.app.data.model

data class CompaniesPulseAlertColor(
    var alert: String = "",
    var alertId: Int = 0,
    var color: String = "",
    var value: Double = 0.0
)
