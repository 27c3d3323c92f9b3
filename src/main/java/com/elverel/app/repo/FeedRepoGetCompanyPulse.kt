/*
 * Unlike the functions that take a ready map, this one builds its two request fields from username
 * and appname, then fetches the companies pulse and emits the response once.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.FlowCollector

//get companies pulse
suspend fun FlowCollector<Any>.getCompanyPulse(
    repo: RemoteRepo,
    username: String,
    appname: String
) {
    val apiService = repo.apiService
    val feedUrl = "digest/v1/companies_pulse/"
    val keyMap: HashMap<String, String> = HashMap()
    keyMap["username"] = username
    keyMap["appName"] = appname
    val header = repo.buildHeaders(feedUrl)
    emit(apiService.getCompaniesPulse(keyMap, header))
}
