/*
 * Article add/remove result; status and message are nullable, but response is required.
 */
package com.elverel.app.data.model

data class AddRemoveArticle(
    val status: Boolean?,
    val message: String?,
    val response: AddRemoveResponse)
