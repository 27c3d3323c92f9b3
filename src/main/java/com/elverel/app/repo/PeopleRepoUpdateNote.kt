/*
 * Sends a note update from inside a flow: the note fields go into a string map, person mentions
 * can be added as a meta JSON string, and the Retrofit response is emitted once.
 */
package com.elverel.app.repo

import com.google.gson.GsonBuilder
import com.elverel.app.data.model.Entities
import app.api.ApiService
import java.util.HashMap
import com.elverel.app.data.model.NotesApiResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<Response<NotesApiResponse>>.updateNote(
    repo: PeopleRepo,
    noteId: String,
    note: String,
    type: String,
    username: String,
    appName: String,
    entity: Entities?,
) {
    val apiService: ApiService = repo.apiService
    val params = HashMap<String, String>()
    params["noteId"] = noteId
    params["note"] = note
    params["type"] = type
    params["username"] = username
    params["appName"] = appName
    // meta is sent only when entity and its personMentions are non-null. If personMentions doesn't
    // serialize to a JSON array, asJsonArray throws IllegalStateException.
    if (entity?.personMentions != null) {
        // A default Gson leaves out null fields, so any null properties of a mention are missing
        // from the sent JSON.
        val gson = GsonBuilder().create()
        val personMentionsJsonArray = gson.toJsonTree(entity.personMentions).asJsonArray
        // The array's JSON text is spliced in as is, giving {"entities":{"personMentions":[...]}}
        // with no further escaping.
        params["meta"] = "{\"entities\":{\"personMentions\":$personMentionsJsonArray}}"
    }
    val headers = repo.buildHeaders(rt = "person/v1/update/note/")
    val result = apiService.updateNote(params, headers)
    emit(value = result)
}
