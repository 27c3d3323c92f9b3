/*
 * Holds one pulse alert's text, numeric id and color string, defaulting empty.
 */
package com.elverel.app.data.model

data class CompaniesPulseAlert(
    var alert: String = "",
    var alertId: Int = 0,
    var color: String = ""
)
