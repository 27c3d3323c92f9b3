/*
 * Follows a person and reports on followPeopleChannel: first Loading, then FollowPersonCollector's
 * result tagged with position, or an Error from any thrown exception, using e.toString() when its
 * message is null.
 */
package com.elverel.app.ui.dashboard.search

import kotlinx.coroutines.InternalCoroutinesApi
import app.db.migration.Resource

@OptIn(InternalCoroutinesApi::class)
suspend fun SearchViewModel.followPerson(params: HashMap<String, String>, position: Int) {
    try {
        followPeopleChannel.send(Resource.Loading())

        feedRepo.followPerson(params).collect(FollowPersonCollector(this, position))

    } catch (e: Exception) {
        e.printStackTrace()
        followPeopleChannel.send(Resource.Error(e.message ?: e.toString()))
    }
}
