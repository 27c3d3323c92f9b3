/*
 * Puts the four strings into a new map built on each collection, then emits the
 * people-notification response with headers built from the endpoint path.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

fun IndustryAlertRepo.getJobNotifications(
    username: String,
    page : String,
    filter: String,
    appName: String
) = flow {
    emit(apiService.getPeopleNotification(hashMapOf<String, String>().also {
        it["username"] = username
        it["page"] = page
        it["filter"] = filter
        it["appName"] = appName
    }, buildHeaders("digest/v1/people_notification/")))
}
