/*
 * Turns each account-activity response into a Resource on accountActivityChannel, storing any
 * returned articles through articleDao before sending Success. A non-2xx response yields Error
 * with the HTTP status text; a body whose status is false or null yields its own message, or the
 * status text when that message is null.
 */
package com.elverel.app.ui.dashboard.feed

import com.elverel.app.data.model.NewsModel
import app.db.migration.AppUtils
import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class AccountActivityCollector(private val model: FeedViewModel) : FlowCollector<Response<NewsModel>> {
    override suspend fun emit(value: Response<NewsModel>) {
        val response = value
        val viewModel = model
        if (!response.isSuccessful) {
            viewModel.accountActivityChannel.send(Resource.Error(response.message()))
            return
        }
        val body = response.body()
        // A 2xx response with no body returns without sending anything to the channel.
        if (body == null) return
        if (body.status != true) {
            viewModel.accountActivityChannel.send(Resource.Error(body.message ?: response.message()))
            return
        }
        body.response?.articles?.let {
            val dao = viewModel.articleDao
            AppUtils.assignViewTypes(it, 1)
            dao.insertAllNewsArticles(it)
        }
        viewModel.accountActivityChannel.send(Resource.Success(body))
    }
}
