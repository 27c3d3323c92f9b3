/*
 * Groups a nullable list of articles under a nullable title and type.
 */
package com.elverel.app.data.model

data class Articles(
        var articles: ArrayList<Article>?,
        var title: String?,
        var type: String?
)
