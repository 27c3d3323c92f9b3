/*
 * Holds a nullable list of industry id strings, where null and an empty list are distinct values.
 */
package com.elverel.app.data.model

data class RemoveIndustriesResponse(
    val industryIds: ArrayList<String>?
)
