package com.elverel.app.data.model

/**
 * Reply of the company social feed: one page of posts and the filters that apply to it.
 */
data class CompanySocialModel(
    var message: String?,
    var response: CompanySocialResponse?,
    var status: Boolean?
)

data class CompanySocialResponse(
    var companySocial: List<Article>?,
    var filters: List<Filter>?
)
