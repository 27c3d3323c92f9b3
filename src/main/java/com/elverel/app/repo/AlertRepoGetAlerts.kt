package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

/**
 * Cold flow: each collection makes one request and emits its single response.
 */
suspend fun AlertRepo.getAlerts(params: HashMap<String, String>) = flow {
    emit(
        apiService.getPushNotifications(
            params,
            buildHeaders<Any>("digest/v1/push_notifications/")
        )
    )
}
