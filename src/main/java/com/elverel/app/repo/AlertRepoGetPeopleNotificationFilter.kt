/*
 * Builds a three-key query map of filter, username and appName on each collection, then emits the
 * people-notification filters response from the API once.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

fun IndustryAlertRepo.getPeopleNotificationFilter(
    filter: String,
    appName: String,
    username: String
) = flow {
    emit(
        apiService.getPeopleNotificationFilters(
            hashMapOf<String, String>().also {
                it["filter"] = filter
                it["username"] = username
                it["appName"] = appName
            }, buildHeaders("digest/v1/people_notification_filters/")
        )
    )
}
