/*
 * Runs a company video-list request and reports it on the view model's videoChannel: Loading
 * first, then a Success or Error for each response the repository flow emits.
 */
package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource
import com.elverel.app.data.model.VideoModel
import retrofit2.Response

class CompanyVideoListLambda(
    private val viewModel: CompanyViewModel,
    private val params: HashMap<String, String>
) {

    suspend operator fun invoke() {
        // Exceptions from fetching, collecting or sending all end in one Error here; a null
        // exception message becomes the text "null".
        try {
            viewModel.videoChannel.send(Resource.Loading())
            val it = viewModel.companyRepository.getCompanyVideoList(params)
            it.collect { responses ->
                handleVideoResponse(responses)
            }
        } catch (e: Exception) {
            viewModel.videoChannel.send(Resource.Error(e.message.toString()))
        }
    }

    private suspend fun handleVideoResponse(response: Response<VideoModel>) {
        if (response.isSuccessful()) {
            // A 2xx response without a body sends nothing for that response.
            response.body()?.let { data ->
                if (data.status == true) {
                    viewModel.videoChannel.send(Resource.Success(data))
                } else {
                    viewModel.videoChannel.send(Resource.Error(data.message!!))
                }
            }
        } else {
            viewModel.videoChannel.send(Resource.Error(response.message()))
        }
    }
}
