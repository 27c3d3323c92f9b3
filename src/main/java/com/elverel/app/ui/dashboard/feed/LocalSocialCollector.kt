/*
 * Forwards each article list from its flow to the view model's localSocialChannel, wrapped as
 * Success, with no error case.
 */
package com.elverel.app.ui.dashboard.feed

import app.db.migration.Resource
import com.elverel.app.data.model.Article
import kotlinx.coroutines.flow.FlowCollector

class LocalSocialCollector(private val model: FeedViewModel) : FlowCollector<List<Article>> {
    override suspend fun emit(value: List<Article>) {
        // The list is forwarded as received.
        model.localSocialChannel.send(Resource.Success(value))
    }
}
