package com.elverel.app.ui.dashboard.search

import android.view.View
import app.db.migration.AppUtils
import app.db.migration.Resource

/**
 * Suspends while favoriteFlow emits: a success flips the favourite flag of that article in the News
 * section, redraws its row and shows the server's message.
 */
internal suspend fun AddAddRemoveCoroutine(fragment: SearchResultsFragment) {
    fragment.viewModel.favoriteFlow.collect { value ->
        if (value is Resource.Success) {
            val news = fragment.searchResults.singleOrNull { it.type == "News" } ?: return@collect
            val index = news.articles.indexOfFirst { it.articleId == value.data?.response?.articleId }
            if (index >= 0) {
                news.articles[index].isFavorite = news.articles[index].isFavorite != true
                fragment.searchResultsAdapter.getArticleAdapter().notifyItemChanged(index)
                AppUtils.INSTANCE.showSnackbar(fragment.activity?.findViewById<View>(android.R.id.content)!!, value.data?.message.toString(), fragment.activity?.applicationContext!!)
            }
        }
    }
}
