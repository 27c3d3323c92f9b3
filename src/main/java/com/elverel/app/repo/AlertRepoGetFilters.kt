/*
 * Emits the notification-filter response once per collection, sending only headers and no query
 * params.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

fun IndustryAlertRepo.getFilters() = flow {
    emit(apiService.getPushNotificationFilters(buildHeaders("digest/v1/push_notification_filters/")))
}
