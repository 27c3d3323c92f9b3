/*
 * Holds a nullable message, Response payload and status flag, all mutable.
 */
package com.elverel.app.data.model

data class NewsModel(
    var message: String?,
    var response: Response?,
    var status: Boolean?
)
