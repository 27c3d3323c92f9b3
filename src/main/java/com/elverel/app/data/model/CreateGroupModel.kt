/*
 * Bundles a message, a status flag and a nullable BuyerGroups list.
 */
package com.elverel.app.data.model

data class CreateGroupModel(
    val message: String,
    val status: Boolean,
    val response: ArrayList<BuyerGroups>?
)
