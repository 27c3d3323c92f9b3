/*
 * Builds a content search request from the query and user fields, adds the optional group_id, type
 * and page entries, and emits the search response once.
 */
package com.elverel.app.repo

import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.DorneRexDetail
import kotlinx.coroutines.flow.FlowCollector

//get content search results
suspend fun FlowCollector<Any>.getSearchContent(
    repo: RemoteRepo,
    query: String,
    username: String,
    appname: String,
    screenName: String,
    pageType: String,
    pageEndPoint: String
) {
    val apiService = repo.apiService
    val feedUrl = "search/v1/search_content/"
    val keyMap: MutableMap<String, String> = HashMap()
    keyMap["query"] = query
    keyMap["screenName"] = screenName
    keyMap["username"] = username
    keyMap["appName"] = appname
    // group_id is read from DorneRexDetail at call time and is sent only when it is neither null
    // nor empty.
    val group_id = DorneRexDetail.groupId
    if (group_id.isNullOrEmpty().not()) {
        keyMap["group_id"] = group_id!!
    }
    if (pageEndPoint != "") {
        keyMap["type"] = pageEndPoint
    }
    // Page "1" is omitted, so "2" adds page=2.
    if (pageType != "1") {
        keyMap["page"] = pageType
    }
    val header = repo.buildHeaders(feedUrl)
    emit(apiService.searchContent(keyMap, header))
}
