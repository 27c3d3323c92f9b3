/*
 * Holds the chosen filters, the company strings and an all-selected flag.
 */
package com.elverel.app.data.model

data class CompaniesFiltersData(
    val filters: ArrayList<Filter>?,
    val companies: ArrayList<String>?,
    val is_selected_all: Boolean
)
