/*
 * Logs the "executive_personality" analytics event with the caller's params and formatted elapsed
 * time.
 */
package com.elverel.app.ui.dashboard.people

internal suspend fun PeopleViewModel.personView(params: HashMap<String, String>, elapsed: Long) {
    try {
        params["loading_time"] = peopleRepo.formatElapsedSeconds(elapsed)
        userDao.getUsers()[0].accessToken
        // collect suspends the caller until the repository's flow completes or throws.
        peopleRepo.logAnalytics("executive_personality", params)
            .collect { res ->
                res.isSuccessful
            }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
