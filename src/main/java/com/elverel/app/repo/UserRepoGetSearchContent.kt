package com.elverel.app.repo

import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.DorneRexDetail
import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getSearchContent(
    repo: RemoteRepo,
    query: String,
    screenName: String,
    username: String,
    appName: String,
    page: String,
) {
    val api = repo.api

    val type = ""
    val map = HashMap<String, String>().apply {
        put("query",      query)
        put("screenName", screenName)
        put("username",   username)
        put("appName",    appName)
        // group_id is read from the shared DorneRexDetail.groupId, which is set outside this
        // call. A null or empty value leaves the key out.
        if (!DorneRexDetail.groupId.isNullOrEmpty()) {
            put("group_id", DorneRexDetail.groupId)
        }
        if (type != "") {
            put("type", type)
        }
        // The first page is the server default and is not sent.
        if (page != "1") {
            put("page", page)
        }
    }
    val headers = repo.buildHeaders("search/v1/search_content/")

    emit(api.searchOnboardingContent(map, headers))
}
