/*
 * Top-level notification reply holding a message, a status flag and a required
 * NotificationResponse.
 */
package com.elverel.app.data.model

data class NotificationsModel(
    val message: String,
    val status: Boolean,
    val response: NotificationResponse
)
