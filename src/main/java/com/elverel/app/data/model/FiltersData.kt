/*
 * Pairs a nullable filter list with a non-null isFrom string label.
 */
package com.elverel.app.data.model

data class FiltersData(
    val filters: ArrayList<Filter>?,
    val isFrom: String
)
