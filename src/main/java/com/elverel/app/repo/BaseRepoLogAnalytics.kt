/*
 * Sends the caller's analytics event params to the event-insertion endpoint and emits the API
 * response once.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

fun BaseRepo.logAnalytics(params: HashMap<String, String>) = flow {
    emit(apiService.insertFlurryEvents(params, buildHeaders("digest/v1/flurry_events_insertion/")))
}
