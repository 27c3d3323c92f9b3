/*
 * Turns each news feed network response into a Resource on the view model's newsChannel, and
 * stores the returned articles through articleDao before success is published.
 */
package com.elverel.app.ui.dashboard.feed

import app.db.migration.AppUtils
import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import com.elverel.app.data.model.NewsModel

class NewsDataCollector(val viewModel: FeedViewModel) : FlowCollector<Response<NewsModel>> {

    override suspend fun emit(response: Response<NewsModel>) {
        if (response.isSuccessful) {

            // A successful HTTP response with a null body sends nothing, so observers get no
            // update.
            response.body()?.let {
                if (response.body()?.status == true) {
                    it.response?.articles?.let { list ->
                        viewModel.apply {
                            AppUtils.assignViewTypes(list, 0)
                            articleDao.insertAllHighlights(list)
                        }
                    }
                    // The whole body is sent even when articles is null, and in that case nothing
                    // is stored.
                    viewModel.newsChannel.send(Resource.Success(it))
                } else {
                    viewModel.newsChannel.send(Resource.Error(response.message().toString()))
                }
            }
        } else {
            viewModel.newsChannel.send(Resource.Error(response.message()))
        }
    }
}
