/*
 * Holds a count, title, type and a list of search strings, all non-null.
 */
package com.elverel.app.data.model

data class SearchResponse(
    var count: Int,
    var searches: List<String>,
    var title: String,
    var type: String,
)
