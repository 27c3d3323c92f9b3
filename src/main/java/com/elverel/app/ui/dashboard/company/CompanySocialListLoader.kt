/*
 * Runs one social-list request, sending Loading first and then handing each response to
 * CompanySocialCollector.
 */
package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource

class CompanySocialListLoader(
    private val viewModel: CompanyViewModel,
    private val queryParams: HashMap<String, String>,
) {

    suspend fun run() {
        try {
            viewModel.socialChannel.send(Resource.Loading())

            viewModel.companyRepository.getCompanySocialList(queryParams)
                .collect(CompanySocialCollector(viewModel))
        } catch (e: Exception) {
            // Exceptions from the flow or the collector become an Error, and a null message is
            // sent as the text "null".
            viewModel.socialChannel.send(Resource.Error(message = e.message.toString()))
        }
    }
}
