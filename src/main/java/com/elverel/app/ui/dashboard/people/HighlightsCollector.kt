/*
 * Handles highlight responses by sending a Resource to highlightsChannel. On a true status it also
 * stores the articles through the view model's articleDao.
 */
package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import app.db.migration.AppUtils
import com.elverel.app.data.model.GroupHighLights
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class HighlightsCollector(private val viewModel: PeopleViewModel):FlowCollector<Response<GroupHighLights>>{

    override suspend fun emit(apiResponse: Response<GroupHighLights>) {

        if(apiResponse.isSuccessful){
            val resource =apiResponse.body()

            // A successful response with a null body sends nothing.
            resource?.let {
                if(it.status){


                    // Success is sent before the insert, so the consumer already has the data even
                    // if storing then throws.
                    viewModel.highlightsChannel.send(Resource.Success(it))
                    // Articles go through AppUtils.assignViewTypes with 2 before insertion, and a
                    // null article list skips storing.
                    it.response.articles?.let { articleList ->
                        viewModel.articleDao.insertNewsArticles(AppUtils.assignViewTypes(articleList, 2))
                    }
                }else{
                    viewModel.highlightsChannel.send(Resource.Error(apiResponse.message().toString()))

                }
            }

        }else{
            viewModel.highlightsChannel.send(Resource.Error(apiResponse.message()))

        }
    }

}
