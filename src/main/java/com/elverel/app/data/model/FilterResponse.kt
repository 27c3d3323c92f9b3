/*
 * Carries the filter list inside FiltersModel; the list itself may be null.
 */
package com.elverel.app.data.model

data class FilterResponse(val filters: ArrayList<Filter>?)
