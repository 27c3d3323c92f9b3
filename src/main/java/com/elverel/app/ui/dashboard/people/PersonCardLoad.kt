/*
 * Logs the "executive_page_load" analytics event with the caller's params and elapsed loading
 * time, swallowing any failure.
 */
package com.elverel.app.ui.dashboard.people

internal suspend fun PeopleViewModel.personCardLoad(params: HashMap<String, String>, elapsed: Long) {
    try {
        params["loading_time"] = peopleRepo.formatElapsedSeconds(elapsed)
        // An empty user list throws here, and the catch absorbs it, so nothing is logged.
        userDao.getUsers()[0].accessToken
        peopleRepo.logAnalytics("executive_page_load", params)
            .collect { res ->
                res.isSuccessful
            }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
