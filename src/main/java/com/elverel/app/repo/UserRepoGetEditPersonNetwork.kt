/*
 * Sends a person-network edit and emits the API response. Exactly one list is turned into a JSON
 * string with Gson and stored under a single key, either feedids or person_data, next to username
 * and appName.
 */
package com.elverel.app.repo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector

  internal suspend fun FlowCollector<Any?>.getEditPersonNetwork(
    repo: RemoteRepo,
    peopleList: List<HashMap<String, String>>,
    username: String,
    appName: String,
    feedIds: List<String>,
) {
    val api = repo.api

    val hashMap = HashMap<String, String>()
    val fieldName: String
    val jsonBody: String
    // Feed ids are sent instead of the people list when the first id is non-empty.
    if (feedIds.isNotEmpty()) {
        // Only the first id is checked: ["12", ""] sends feedids as ["12",""], while [""] falls
        // back to person_data with peopleList encoded instead.
        if (feedIds[0].isNotEmpty()) {
            fieldName = "feedids"
            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // serialize the list.
            val type = object : TypeToken<List<String>>() {}.type
            jsonBody = Gson().toJson(feedIds, type)
        } else {
            fieldName = "person_data"
            val type = object : TypeToken<List<HashMap<String, String>>>() {}.type
            jsonBody = Gson().toJson(peopleList, type)
        }
    } else {
        fieldName = "person_data"
        val type = object : TypeToken<List<HashMap<String, String>>>() {}.type
        jsonBody = Gson().toJson(peopleList, type)
    }

    hashMap[fieldName] = jsonBody
    hashMap["username"] = username
    hashMap["appName"] = appName

    val headers = repo.buildHeaders("person/v1/edit_person_network/")

    emit(api.editPersonNetwork(hashMap, headers))
}
