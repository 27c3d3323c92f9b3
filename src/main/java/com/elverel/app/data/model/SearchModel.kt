/*
 * Groups a message, a status flag and a list of SearchResponse entries.
 */
package com.elverel.app.data.model

data class SearchModel(
    var message: String,
    var response: List<SearchResponse>,
    var status: Boolean,
)
