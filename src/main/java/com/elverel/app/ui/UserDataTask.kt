/*
 * Serves the profile from the local user table when its first user has a person card, and
 * otherwise fetches it from the server with the token.
 */
package com.elverel.app.ui

import com.elverel.app.util.Coroutines
import app.db.migration.Resource

fun MainViewModel.getUserData(token: String) {
    Coroutines.launchIoWithLifecycle(this) {
        try {
            profileState.send(Resource.Loading())

            // Each emission is checked. An empty or null list sends nothing after Loading, and a
            // user with a null or empty card starts getProfileLogin.
            localRepo.getUser().collect { users ->
                if (!users.isNullOrEmpty()) {
                    // A stored user without a person card is fetched again from the server
                    val personCard = users[0].personCard
                    if (personCard != null && personCard.isNotEmpty()) {
                        profileState.send(Resource.Success(users[0]))
                    } else {
                        getProfileLogin(token)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
