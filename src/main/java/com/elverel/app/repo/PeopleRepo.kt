package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

class PeopleRepo : BaseRepo() {

    /**
     * Each function here returns a cold flow: nothing is requested until it is collected, every
     * new collection repeats the call, and a failure in apiService is thrown to the collector
     * rather than emitted.
     */
    fun getHighlights(params: HashMap<String, String>) = flow {
        val headers = buildHeaders("buyer_groups/v1/group_highlights/")
        emit(apiService.getGroupHighlights(params, headers))
    }

    fun getFollowedPeople(params: HashMap<String, String>) = flow {
        val headers = buildHeaders("digest/v1/followed_people/")
        emit(apiService.getFollowedPeople(params, headers))
    }

    /**
     * Takes a read-only Map, so callers need not build a HashMap as getFollowedPeople requires,
     * and the call goes to getPeopleFollowed rather than getFollowedPeople.
     */
    fun getFollowedPeopleList(params: Map<String, String>) = flow {
        val headers = buildHeaders("digest/v1/followed_people/")
        emit(apiService.getPeopleFollowed(params, headers))
    }

    fun getListReason(
        groupId: String,
        groupName: String,
        personId: String,
        page: String,
        username: String,
        appName: String
    ) = flow {
        // The map is rebuilt from the arguments on each collection, so every key here is always
        // sent, even when its value is empty.
        val params = hashMapOf(
            "groupId" to groupId,
            "personId" to personId,
            "page" to page,
            "username" to username,
            "appName" to appName
        )
        val headers = buildHeaders("buyer_groups/v1/change_category/")
        emit(apiService.getReasons(params, headers))
    }

    fun getOrgPeople(
        page: String,
        query: String,
        username: String,
        appName: String
    ) = flow {
        val params = hashMapOf(
            "page" to page,
            "query" to query,
            "username" to username,
            "appName" to appName
        )
        val headers = buildHeaders("buyer_groups/v1/list_org_people/")
        emit(apiService.getOrgPeople(params, headers))
    }

    fun getNotes(
        page: String,
        personId: String,
        type: String,
        username: String,
        appName: String
    ) = flow {
        // page is passed as text, so the caller chooses its number format.
        val params = hashMapOf(
            "page" to page,
            "personId" to personId,
            "type" to type,
            "username" to username,
            "appName" to appName
        )
        val headers = buildHeaders("person/v1/get_notes/")
        emit(apiService.getNotes(params, headers))
    }

    fun getEditReason(
        reasonId: String,
        reasonText: String,
        username: String,
        appName: String
    ) = flow {
        val params = hashMapOf(
            "reasonId" to reasonId,
            "reasonText" to reasonText,
            "username" to username,
            "appName" to appName
        )
        val headers = buildHeaders("buyer_groups/v1/edit_reason/")
        emit(apiService.editGroupReason(params, headers))
    }

    fun getCategoryChange(
        groupId: String,
        groupName: String,
        personId: String,
        categoryPrev: String,
        categoryNext: String,
        reasonText: String,
        username: String,
        appName: String
    ) = flow {
        val params = hashMapOf(
            "groupId" to groupId,
            "personId" to personId,
            "categoryPrev" to categoryPrev,
            "categoryNext" to categoryNext,
            "reasonText" to reasonText,
            "username" to username,
            "appName" to appName
        )
        val headers = buildHeaders("buyer_groups/v1/change_category/")
        emit(apiService.changeGroupCategory(params, headers))
    }
}
