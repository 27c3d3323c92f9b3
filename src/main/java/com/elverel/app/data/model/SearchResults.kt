package com.elverel.app.data.model

/**
 * Reply of search_content and the extended company/person searches: the sections of a search, or
 * one page of companies or people with their count.
 */
data class SearchResults(
    var message: String?,
    var response: SearchResultsResponse,
    var status: Boolean?
)

data class SearchResultsResponse(
    var count: Int,
    var companies: List<RecommendedCompany>?,
    var results: List<PeopleMember>?,
    var searchResult: List<SearchResultsData>?
)
