/*
 * Assembles an extended people search request in which four fields are always set and group_id,
 * type and page are added only when their sources differ from their defaults, then emits the
 * response once.
 */
package com.elverel.app.repo

import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.DorneRexDetail
import kotlinx.coroutines.flow.FlowCollector

//get extended search list of people
suspend fun FlowCollector<Any>.getExtendedPersonSearch(
    repo: RemoteRepo,
    query: String,
    username: String,
    appname: String,
    screenName: String,
    pageType: String,
    pageEndPoint: String
) {
    val apiService = repo.apiService
    val feedUrl = "search/v1/person_extended_search/"
    val keyMap: MutableMap<String, String> = HashMap()
    keyMap["query"] = query
    keyMap["screenName"] = screenName
    keyMap["username"] = username
    keyMap["appName"] = appname
    // A null or empty DorneRexDetail.groupId leaves group_id out of the request entirely.
    val group_id = DorneRexDetail.groupId
    if (group_id.isNullOrEmpty().not()) {
        keyMap["group_id"] = group_id!!
    }
    if (pageEndPoint != "") {
        keyMap["type"] = pageEndPoint
    }
    // Page "1" is left out of the map, while any other value, for example "3", is sent as page=3.
    if (pageType != "1") {
        keyMap["page"] = pageType
    }
    val header = repo.buildHeaders(feedUrl)
    emit(apiService.searchPeopleExtended(keyMap, header))
}
