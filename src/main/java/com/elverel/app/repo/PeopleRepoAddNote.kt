/*
 * Sends a new person note as a string map to the add_note endpoint, emitting its one response when
 * the flow is collected.
 */
package com.elverel.app.repo

import com.google.gson.GsonBuilder
import com.elverel.app.data.model.Entities
import kotlinx.coroutines.flow.flow

internal suspend fun PeopleRepo.addNote(personId: String, note: String, type: String, username: String, appName: String, entities: Entities?) = flow {
    val params = HashMap<String, String>()
    params["personId"] = personId
    params["note"] = note
    params["type"] = type
    params["username"] = username
    params["appName"] = appName
    // Null entities or an empty mention list leave out the meta key.
    if (entities?.personMentions?.isNotEmpty() == true) {
        val array = GsonBuilder().create().toJsonTree(entities.personMentions).asJsonArray
        params["meta"] = "{\"entities\":{\"personMentions\":$array}}"
    }
    emit(apiService.addNote(params, buildHeaders("person/v1/add_note/")))
}
