/*
 * Wraps an industry response with a status flag and a message, all of them nullable.
 */
package com.elverel.app.data.model

data class IndustryModel(
    var message: String?,
    var response: IndustryResponse?,
    var status: Boolean?
)
