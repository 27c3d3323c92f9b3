/*
 * Wraps an article detail response: message text, Article payload, status flag.
 */
package com.elverel.app.data.model

data class ArticleDetailsModel(
    var message: String?,
    var response: Article?,
    var status: Boolean?
)
