/*
 * Wraps a people-notification filter result as message text, a status flag and a response that may
 * be null.
 */
package com.elverel.app.data.model

data class PeopleNotificationFilterApi(
    val message: String = "",
    val status: Boolean = false,
    val response: PeopleNotificationResponse?
)
