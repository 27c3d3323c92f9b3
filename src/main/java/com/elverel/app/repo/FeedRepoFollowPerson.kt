/*
 * Sends the follow or unfollow request with the caller's keyMap fields and emits the typed
 * Retrofit Response<FollowPeople> as one value into the collector.
 */
package com.elverel.app.repo

import com.elverel.app.data.model.FollowPeople
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

//follow unfollow a person
suspend fun FlowCollector<Response<FollowPeople>>.followPerson(
    repo: RemoteRepo,
    keyMap: HashMap<String, String>
) {
    val apiService = repo.apiService
    val feedUrl = "person/v1/edit_person_network/"
    val header = repo.buildHeaders(feedUrl)
    emit(apiService.followPerson(keyMap,header))
}
