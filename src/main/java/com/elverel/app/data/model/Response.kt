/*
 * Holds nullable Article lists (articles, social, news) and two nullable Filter lists.
 */
package com.elverel.app.data.model

data class Response(
    var articles: ArrayList<Article>?,
    var social: ArrayList<Article>?,
    var news: ArrayList<Article>?,
    var filters: ArrayList<Filter>?,
    var filter: ArrayList<Filter>?
)
