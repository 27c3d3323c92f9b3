/*
 * Forwards every emitted article list, empty ones included, to the view model's localNewsChannel
 * as Resource.Success.
 */
package com.elverel.app.ui.dashboard.feed

import app.db.migration.Resource
import com.elverel.app.data.model.Article
import kotlinx.coroutines.flow.FlowCollector

class NewsLocalCollector(val viewModel: FeedViewModel) : FlowCollector<List<Article>> {

    override suspend fun emit(article: List<Article>) {
        viewModel.localNewsChannel.send(Resource.Success(article))
    }
}
