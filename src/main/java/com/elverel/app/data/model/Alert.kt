/*
 * Mutable alert with every field nullable and no parcel support, unlike Alerts.
 */
package com.elverel.app.data.model

data class Alert(
    var alert: String?,
    var alertId: Int?,
    var color: String?
)
