/*
 * Handles favorite-toggle results for the search results detail screen. On a successful response
 * it finds the article with the returned id in the fragment's list, flips that article's favorite
 * flag, redraws only that row and shows the server's message in a snackbar. Failure, loading and
 * error states change nothing.
 */
package com.elverel.app.ui.dashboard.search

import android.view.View
import app.db.migration.AppUtils
import app.db.migration.Resource
import com.elverel.app.data.model.FavoriteResponse
import app.news.list.NewsAdapter
import kotlinx.coroutines.flow.FlowCollector

class FavoriteCollector(private val fragment: SearchResultsDetailFragment) : FlowCollector<Resource<FavoriteResponse>> {
    override suspend fun emit(value: Resource<FavoriteResponse>) {
        when(value) {
            is Resource.Failure -> {}
            is Resource.Loading -> {}
            is Resource.Success -> {
                val articleId =  value.data?.response?.articleId
                val article = fragment.articles.firstOrNull { it.articleId == articleId }
                article?.let { record ->
                    val index = fragment.articles.indexOf(record)
                    val isFavorite = record.isFavorite!!
                    // The new state is the inverse of the local flag, not a value read from the
                    // response, so true becomes false and false becomes true.
                    record.isFavorite = !isFavorite
                    (fragment.binding.rvSearchResults.adapter as NewsAdapter).notifyItemChanged(index)
                    AppUtils.INSTANCE.showSnackbar(fragment.activity?.findViewById<View>(android.R.id.content)!!,value.data?.message.toString(),fragment.activity?.applicationContext!!)
                }
            }
            is Resource.Error -> {}
        }
    }
}
