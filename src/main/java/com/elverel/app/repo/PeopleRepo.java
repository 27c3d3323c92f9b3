/*
 * People, group and note operations: each method builds a PeopleRepo$<method>$2 object from this
 * repo, its arguments and a trailing null. It wraps that object in a g_2 and passes it with d0_2.b
 * to j4.d0_2.r, returning the outcome as a plain Object. The repo keeps no state between calls,
 * and each call creates a new wrapper.
 */
package com.elverel.app.repo;

import com.elverel.app.data.model.Entities;

import ed.d0_2;

import hd.g_2;

import java.util.HashMap;
import java.util.Map;

public final class PeopleRepo extends BaseRepo {
    public final Object getPersonNewsData(HashMap map) {
        // The Object return type carries no result type, so callers must cast, and a wrong cast
        // fails only at run time.
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getPersonNewsData$2(this, map, null)), d0_2.b);
    }

    public final Object getPersonSocialData(HashMap map) {
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getPersonSocialData$2(this, map, null)), d0_2.b);
    }

    public final Object getRecommendedPeopleList() {
        // This takes no input, so the wrapped object receives only this repo and null.
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getRecommendedPeopleList$2(this, null)), d0_2.b);
    }

    public final Object getTopPeople(HashMap map) {
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getTopPeople$2(this, map, null)), d0_2.b);
    }

    public final Object renameGroup(String groupId, String groupName, String userName, String appName) {
        // appName is passed before userName here, the reverse of this method's parameter order, so
        // keep that order when editing either side.
        return j4.d0_2.r(new g_2<>(new PeopleRepo$renameGroup$2(this, groupId, groupName, appName, userName, null)), d0_2.b);
    }

    public final Object updateNote(String notes, String noteId, String orgId, String userName, String createdAt, Entities entities) {
        // updateNote takes noteId where addNote takes reportDate; the arguments follow the
        // signature's order and end with entities and null.
        return j4.d0_2.r(new g_2<>(new PeopleRepo$updateNote$2(this, notes, noteId, orgId, userName, createdAt, entities, null)), d0_2.b);
    }

    public final Object addNote(String notes, String orgId, String userName, String createdAt, String reportDate, Entities entities) {
        // Same shape as updateNote with reportDate in place of noteId, forwarded in declaration
        // order.
        return j4.d0_2.r(new g_2<>(new PeopleRepo$addNote$2(this, notes, orgId, userName, createdAt, reportDate, entities, null)), d0_2.b);
    }

    public final Object createGroupApi(HashMap map) {
        // Shares its name with CompanyRepo.createGroupApi, but it goes through the g_2 wrapper
        // instead of returning a Flow, and it returns Object.
        return j4.d0_2.r(new g_2<>(new PeopleRepo$createGroupApi$2(this, map, null)), d0_2.b);
    }

    public final Object deleteGroupApi(HashMap map) {
        return j4.d0_2.r(new g_2<>(new PeopleRepo$deleteGroupApi$2(this, map, null)), d0_2.b);
    }

    public final Object deleteNote(String noteId, String userName, String createdAt) {
        return j4.d0_2.r(new g_2<>(new PeopleRepo$deleteNote$2(this, noteId, userName, createdAt, null)), d0_2.b);
    }

    public final Object downloadProfile(HashMap map) {
        return j4.d0_2.r(new g_2<>(new PeopleRepo$downloadProfile$2(this, map, null)), d0_2.b);
    }

    public final Object followPerson(HashMap map) {
        return j4.d0_2.r(new g_2<>(new PeopleRepo$followPerson$2(this, map, null)), d0_2.b);
    }

    public final Object getBGMembers(HashMap map) {
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getBGMembers$2(this, map, null)), d0_2.b);
    }

    public final Object getBuyerGroups(HashMap map) {
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getBuyerGroups$2(this, map, null)), d0_2.b);
    }

    public final Object getCategoryChange(String orgId, String userName, String updateFrom, String appName, String reportDate, String reason, String groupId, String reasonBy) {
        // All eight strings are forwarded in declaration order, from orgId through reasonBy.
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getCategoryChange$2(this, orgId, userName, updateFrom, appName, reportDate, reason, groupId, reasonBy, null)), d0_2.b);
    }

    public final Object getEditReason(String groupId, String userName, String updateFrom, String appName) {
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getEditReason$2(this, groupId, userName, updateFrom, appName, null)), d0_2.b);
    }

    public final Object getFollowedPeople(HashMap map) {
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getFollowedPeople$2(this, map, null)), d0_2.b);
    }

    public final Object getFollowedPeopleList(Map map) {
        // This method, getPersonCareerApi, getPersonDetailsApi and getPersonInsightsApi accept any
        // Map, while the other map-based methods take a HashMap.
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getFollowedPeopleList$2(this, map, null)), d0_2.b);
    }

    public final Object getHighlights(HashMap map) {
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getHighlights$2(this, map, null)), d0_2.b);
    }

    public final Object getListReason(String listName, String memberId, String type, String year, String orgId, String userName) {
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getListReason$2(this, listName, memberId, type, year, orgId, userName, null)), d0_2.b);
    }

    public final Object getNotes(String orgId, String userName, String createdAt, String page, String pageSize) {
        // page and pageSize are strings and are forwarded as given, with no parsing or range check
        // here.
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getNotes$2(this, orgId, userName, createdAt, page, pageSize, null)), d0_2.b);
    }

    public final Object getOrgPeople(String query, String appName, String userName, String page) {
        // query, appName, userName and page keep their order when forwarded.
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getOrgPeople$2(this, query, appName, userName, page, null)), d0_2.b);
    }

    public final Object getPeopleVideoList(HashMap map) {
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getPeopleVideoList$2(this, map, null)), d0_2.b);
    }

    public final Object getPersonArchyTypesDetail(String blankId) {
        // Takes only blankId, forwarded as the single argument after this repo.
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getPersonArchyTypesDetail$2(this, blankId, null)), d0_2.b);
    }

    public final Object getPersonCareerApi(Map map) {
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getPersonCareerApi$2(this, map, null)), d0_2.b);
    }

    public final Object getPersonDetailsApi(Map map) {
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getPersonDetailsApi$2(this, map, null)), d0_2.b);
    }

    public final Object getPersonInsightsApi(Map map) {
        return j4.d0_2.r(new g_2<>(new PeopleRepo$getPersonInsightsApi$2(this, map, null)), d0_2.b);
    }
}
