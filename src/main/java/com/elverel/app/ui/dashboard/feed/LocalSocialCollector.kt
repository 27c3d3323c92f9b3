package com.elverel.app.ui.dashboard.feed

import android.support.v4.media.c_2
import kotlinx.coroutines.flow.FlowCollector

class LocalSocialCollector(private val model: FeedViewModel) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        // Elements may be null; the list is forwarded to c_2.e as received.
        c_2.e(value, model.localSocialChannel)
    }
}
