package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

/**
 * Takes no query parameters; the request carries only the built headers.
 */
suspend fun AlertRepo.getFilters() = flow {
    emit(apiService.getPushNotificationFilters(buildHeaders<Any>("digest/v1/push_notification_filters/")))
}
