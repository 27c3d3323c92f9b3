package com.elverel.app.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One section of a search (search_content's searchResult): its type and title, the total count and
 * the items of its kind; the other lists stay empty.
 */
@Parcelize
data class SearchResultsData(
    var type: String = "",
    var title: String = "",
    var count: Int = 0,
    var persons: ArrayList<PeopleMember> = arrayListOf(),
    var articles: ArrayList<Article> = arrayListOf(),
    var industries: ArrayList<Industry> = arrayListOf(),
    var companies: ArrayList<RecommendedCompany> = arrayListOf(),
    var groups: ArrayList<BuyerGroups> = arrayListOf(),
) : Parcelable
