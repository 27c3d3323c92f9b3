/*
 * Maps each video list response onto videoChannel. It sends Success for a body whose status is
 * true, and Error for any other status or a failed HTTP call.
 */
package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import com.elverel.app.data.model.VideoModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class VideoListCollector(private val viewModel: PeopleViewModel):FlowCollector<Response<VideoModel>> {

    override suspend fun emit(apiResponse: Response<VideoModel>) {
        if(apiResponse.isSuccessful){
            val resource = apiResponse.body()

            // A successful response with a null body sends nothing.
            resource?.let {
                // Comparing with true sends every other status value to the error branch.
                if(it.status==true){
                    viewModel.videoChannel.send(Resource.Success(it))
                }else{
                    // Failures report the body's message, falling back to the HTTP status text.
                    viewModel.videoChannel.send(Resource.Error(it.message ?: apiResponse.message()))
                }
            }

        }else{
            // The HTTP status text is reported because no body is read here.
            viewModel.videoChannel.send(Resource.Error(apiResponse.message()))


        }
    }

}
