/*
 * Handles social feed network responses: articles are stored through
 * articleDao.insertSocialArticles and the outcome is published on socialChannel.
 */
package com.elverel.app.ui.dashboard.feed

import app.db.migration.Resource
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import com.elverel.app.data.model.NewsModel

class SocialDataCollector(val viewModel: FeedViewModel) : FlowCollector<Response<NewsModel>> {

    override suspend fun emit(response: Response<NewsModel>) {
        if (response.isSuccessful) {

            // A null body on a successful HTTP response sends nothing.
            response.body()?.let {
                if (response.body()?.status == true) {
                    // Unlike the news collector, this collector assigns no view types before the
                    // insert.
                    it.response?.articles?.let { list ->
                        viewModel.apply {
                            articleDao.insertSocialArticles(list)
                        }
                    }
                    // The whole body is published after storage, even when articles is null.
                    viewModel.socialChannel.send(Resource.Success(it))
                } else {
                    viewModel.socialChannel.send(Resource.Error(response.message().toString()))
                }
            }
        } else {
            viewModel.socialChannel.send(Resource.Error(response.message()))
        }
    }
}
