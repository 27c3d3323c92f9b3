/*
 * Holds notification counts and lists; every field is nullable, and articleCount is kept as a
 * string.
 */
package com.elverel.app.data.model

data class NotificationResponse(
    val articleCount: String?,
    val notificationCount: Int?,
    val articles: ArrayList<Article>?,
    val notificationPulse: ArrayList<Pulse>?,
)
