/*
 * Loads stock chart data for companies with the given parameters and mirrors the news and profile
 * loaders, sending loading, then success or error states on the view model's stocks channel.
 */
package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource
import java.util.HashMap

class CompanyStocksChartListLambda(private val viewModel: CompanyViewModel, private val params: HashMap<String, String>) {
    suspend fun load() {
    try {
        viewModel.stocksChannel.send(Resource.Loading())
        viewModel.companyRepository.getCompaniesStockChartList(params).collect{
            if (it.isSuccessful) {
                val jsonBody = it.body()
                // A null body produces no message after loading.
                if (jsonBody != null) {
                    if (jsonBody.status == true) {
                        viewModel.stocksChannel.send(Resource.Success(jsonBody))
                    } else {
                        viewModel.stocksChannel.send(jsonBody.message?.let { it -> Resource.Error(it) }!!)
                    }
                }
            } else {
                viewModel.stocksChannel.send(Resource.Error(it.message()))
            }
        }
    } catch (e: Exception) {
        // Any exception becomes an error whose text is the exception message, or the string "null"
        // when it has none.
        viewModel.stocksChannel.send(Resource.Error(e.message.toString()))
    }
  }
}
