package com.elverel.app.ui.dashboard.feed

import android.support.v4.media.c_2
import com.elverel.app.data.model.Article
import kotlinx.coroutines.flow.FlowCollector

class AllActivitiesArticlesCollector(private val model: FeedViewModel) : FlowCollector<List<Article>> {
    override suspend fun emit(value: List<Article>) {
        // Each emitted article list goes unchanged to c_2.e with activitiesChannel.
        c_2.e(value, model.activitiesChannel)
    }
}
