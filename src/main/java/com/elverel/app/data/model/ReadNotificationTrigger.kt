/*
 * Pairs a notification id with its message type, both non-null strings.
 */
package com.elverel.app.data.model

data class ReadNotificationTrigger (
        val notificationId : String,
        val messageType : String
)
