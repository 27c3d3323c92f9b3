/*
 * Wraps a status flag and message around a nullable list of member response sections.
 */
package com.elverel.app.data.model

import java.util.ArrayList

data class BGMembersModel(
    val status: Boolean,
    val message: String,
    val response: ArrayList<BGMembersResponse>?
)
