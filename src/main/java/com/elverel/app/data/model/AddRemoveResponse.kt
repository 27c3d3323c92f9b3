/*
 * Holds the non-null article ID returned by an add or remove call.
 */
package com.elverel.app.data.model

data class AddRemoveResponse(
    val articleId : String
)
