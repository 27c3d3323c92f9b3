/*
 * Loads company news with the given parameters and reports on the view model's news channel: a
 * loading state first, then a success or error for each response the repository flow emits.
 */
package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource
import java.util.HashMap

class CompanyNewsListLambda(private val viewModel: CompanyViewModel, private val params: HashMap<String, String>) {
    suspend fun load() {
    try {
        viewModel.newsChannel.send(Resource.Loading())
        viewModel.companyRepository.getCompanyNewsList(params).collect{
            if (it.isSuccessful) {
                val jsonBody = it.body()
                // A successful response with an empty body sends nothing for that response.
                if (jsonBody != null) {
                    if (jsonBody.status == true) {
                        viewModel.newsChannel.send(Resource.Success(jsonBody))
                    } else {
                        viewModel.newsChannel.send(jsonBody.message?.let { it -> Resource.Error(it) }!!)
                    }
                }
            } else {
                viewModel.newsChannel.send(Resource.Error(it.message()))
            }
        }
    } catch (e: Exception) {
        // Any exception thrown while collecting or sending is reported as an error with the
        // exception's message text.
        viewModel.newsChannel.send(Resource.Error(e.message.toString()))
    }
  }
}
