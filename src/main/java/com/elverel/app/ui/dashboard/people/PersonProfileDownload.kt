/*
 * Logs the "executive_pdf" analytics event, adding the formatted elapsed time to the caller's
 * params.
 */
package com.elverel.app.ui.dashboard.people

internal suspend fun PeopleViewModel.personProfileDownload(params: HashMap<String, String>, elapsed: Long) {
    try {
        // Writes into the caller's map, replacing any earlier "loading_time" value.
        params["loading_time"] = peopleRepo.formatElapsedSeconds(elapsed)
        userDao.getUsers()[0].accessToken
        peopleRepo.logAnalytics("executive_pdf", params)
            .collect { res ->
                res.isSuccessful
            }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
