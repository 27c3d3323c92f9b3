/*
 * Sends an analytics event for an article on an IO coroutine tied to the view model. It first sets
 * loading_time to "0" in the caller's own map.
 */
package com.elverel.app.ui

import com.elverel.app.util.Coroutines

fun MainViewModel.articleShare(map: HashMap<String, String>, articleId: String) {
    Coroutines.launchIoWithLifecycle(this) {
        try {
            map["loading_time"] = "0"
            val email = userDao.getUsers()[0].accessToken
            val articleShareTask = userRepo.logAnalytics(
                articleId, map
            )

            // No state is sent for any outcome. Only thrown exceptions are reported, by printing
            // them.
            articleShareTask.collect { data ->
                data.isSuccessful
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
