/*
 * Packs note id, username and app name into a map and emits the delete note endpoint's single
 * response.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

internal suspend fun PeopleRepo.deleteNote(noteId: String, username: String, appName: String) = flow {
    val params = HashMap<String, String>()
    params["noteId"] = noteId
    params["username"] = username
    params["appName"] = appName
    emit(apiService.deleteNote(params, buildHeaders("person/v1/delete/note/")))
}
