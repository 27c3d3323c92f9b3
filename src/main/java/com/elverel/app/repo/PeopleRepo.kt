/*
 * Wraps each people and buyer-group request in a cold Flow, so the request runs only when a
 * collector starts it, and runs again on every new collection. The methods up to getCategoryChange
 * build headers from an endpoint path with buildHeaders, call apiService once and emit its one
 * response. They have no flowOn, so the request runs in the collector's context. The later methods
 * pass their FlowCollector to functions that take it as the first argument, and move that upstream
 * work onto Dispatchers.IO.
 */
package com.elverel.app.repo

import com.elverel.app.data.model.Entities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PeopleRepo : BaseRepo() {

    /**
     * Headers are built inside the flow block, so each collection builds them again. Any exception
     * from apiService is thrown to the collector and is not emitted as a value.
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
     * Uses the same header path as getFollowedPeople but calls a different apiService method. It
     * also accepts any Map, not only a HashMap.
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
        // A new map is built on each collection, so every run sends the argument values under
        // these literal keys.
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
        // The type argument goes out with page and personId, so the same endpoint path serves any
        // note type the caller names.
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

    /**
     * categoryPrev and categoryNext go in one params map along with reasonText. Both ends of the
     * change therefore reach changeGroupCategory in a single request that uses the change_category
     * headers.
     */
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

    // The requests kept in their own files; notes, groups, follow and download are PeopleRepo
    // extensions there and are called directly.
    fun getPersonNewsData(params: HashMap<String, String>) = flow { emitPersonNewsData(this, params) }.flowOn(Dispatchers.IO)

    /**
     * flowOn(Dispatchers.IO) moves only the upstream flow block onto IO. Values are still
     * delivered in the collector's own context.
     */
    fun getPersonSocialData(params: HashMap<String, String>) = flow { emitPersonSocialData(this, params) }.flowOn(Dispatchers.IO)

    fun getRecommendedPeopleList() = flow { emitRecommendedPeopleList(this) }.flowOn(Dispatchers.IO)

    fun getTopPeople(params: HashMap<String, String>) = flow { emitTopPeople(this, params) }.flowOn(Dispatchers.IO)

    fun getPeopleVideoList(params: HashMap<String, String>) = flow { emitPeopleVideoList(this, params) }.flowOn(Dispatchers.IO)

    /**
     * archyType is passed on as a single string instead of a params map.
     */
    fun getPersonArchyTypesDetail(archyType: String) = flow { emitPersonArchyTypesDetail(this, archyType) }.flowOn(Dispatchers.IO)

    fun getPersonCareerApi(params: Map<String, String>) = flow { emitPersonCareerApi(this, params) }.flowOn(Dispatchers.IO)

    fun getPersonDetailsApi(params: Map<String, String>) = flow { emitPersonDetailsApi(this, params) }.flowOn(Dispatchers.IO)

    fun getPersonInsightsApi(params: Map<String, String>) = flow { emitPersonInsightsApi(this, params) }.flowOn(Dispatchers.IO)

    // username goes ahead of appName, as the request takes them.
    fun renameGroup(groupName: String, groupId: String, appName: String, username: String) =
        flow { renameGroup(this@PeopleRepo, groupName, groupId, username, appName) }.flowOn(Dispatchers.IO)

    /**
     * entities may be null and is passed on unchanged. Inside the flow, this@PeopleRepo names the
     * repository, because a bare this there would be the FlowCollector.
     */
    fun updateNote(noteId: String, note: String, type: String, username: String, appName: String, entities: Entities?) =
        flow { updateNote(this@PeopleRepo, noteId, note, type, username, appName, entities) }.flowOn(Dispatchers.IO)
}
