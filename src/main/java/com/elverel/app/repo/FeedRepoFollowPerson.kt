package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

//follow unfollow a person
suspend fun FlowCollector<Any>.followPerson(
    repo: RemoteRepo,
    keyMap: HashMap<String, String>
) {
    val apiService = repo.apiService
    val feedUrl = "person/v1/edit_person_network/"
    // Headers come from this path; followPerson itself gets only keyMap and headers.
    val header = repo.buildHeaders(feedUrl)
    emit(apiService.followPerson(keyMap,header))
}
