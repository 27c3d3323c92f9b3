/*
 * Marks one notification as read. notificationID, messageType, username and appName are sent in a
 * string map to the people notification read endpoint, and the API response is emitted to the
 * collector.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getReadNotification(
    repo: RemoteRepo,
    notificationID: String,
    username: String,
    appName: String,
    messageType: String,
) {
    val api = repo.api

    val hashMap = HashMap<String, String>().apply {
        put("notificationID", notificationID)
        put("messageType",    messageType)
        put("username",       username)
        put("appName",        appName)
    }
    val headers = repo.buildHeaders("digest/v1/people_notification_read_api/")

    emit(api.markPeopleNotificationRead(hashMap, headers))
}
