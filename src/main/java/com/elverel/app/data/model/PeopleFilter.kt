/*
 * Holds one selectable filter with its color, id, name and selection flag.
 */
package com.elverel.app.data.model

data class PeopleFilter(

    var filterColor: String,
    var filterId: String,
    var filterName: String,
    var isSelected: Boolean,
)
