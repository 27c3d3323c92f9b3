package com.elverel.app.ui.dashboard.feed

import app.db.migration.Resource
import com.elverel.app.data.model.Article
import kotlinx.coroutines.flow.FlowCollector

class AllActivitiesArticlesCollector(private val model: FeedViewModel) : FlowCollector<List<Article>> {
    override suspend fun emit(value: List<Article>) {
        // Each emitted article list goes unchanged to activitiesChannel as Success.
        model.activitiesChannel.send(Resource.Success(value))
    }
}
