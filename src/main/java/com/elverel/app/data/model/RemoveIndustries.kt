/*
 * Models a result that carries a status flag, a message and a RemoveIndustriesResponse.
 */
package com.elverel.app.data.model

data class RemoveIndustries(
    val status: Boolean,
    val message:String,
    val response: RemoveIndustriesResponse
)
