package com.elverel.app.repo

import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.DorneRexDetail
import kotlinx.coroutines.flow.FlowCollector

//get extended search list of companies
suspend fun FlowCollector<Any>.getExtendedCompanySearch(
    repo: RemoteRepo,
    query: String,
    username: String,
    appname: String,
    screenName: String,
    pageType: String,
    pageEndPoint: String
) {
    val apiService = repo.apiService
    val feedUrl = "search/v1/company_extended_search/"
    val keyMap: MutableMap<String, String> = HashMap()
    keyMap["query"] = query
    keyMap["screenName"] = screenName
    keyMap["username"] = username
    keyMap["appName"] = appname
    // DorneRexDetail.groupId is read at call time; group_id is sent only when it is non-null and
    // non-empty.
    val group_id = DorneRexDetail.groupId
    if (group_id.isNullOrEmpty().not()) {
        keyMap["group_id"] = group_id!!
    }
    // An empty pageEndPoint sends no type key at all.
    if (pageEndPoint != "") {
        keyMap["type"] = pageEndPoint
    }
    // Page "1" leaves the page key out; "3", for example, sends page=3.
    if (pageType != "1") {
        keyMap["page"] = pageType
    }
    val header = repo.buildHeaders(feedUrl)
    emit(apiService.searchCompaniesExtended(keyMap, header))
}
