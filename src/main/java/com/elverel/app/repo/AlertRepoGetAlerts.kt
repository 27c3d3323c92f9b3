/*
 * Exposes the push-notifications request as a cold flow that calls the API once per collection.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

fun IndustryAlertRepo.getAlerts(params: HashMap<String, String>) = flow {
    emit(
        apiService.getPushNotifications(
            params,
            buildHeaders("digest/v1/push_notifications/")
        )
    )
}
