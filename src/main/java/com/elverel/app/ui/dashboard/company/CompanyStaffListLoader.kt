/*
 * Runs one staff-list request, sending Loading first and then handing each response to
 * CompanyStaffCollector.
 */
package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource

class CompanyStaffListLoader(
    private val viewModel: CompanyViewModel,
    private val queryParams: HashMap<String, String>,
) {

    suspend fun run() {
        try {
            viewModel.staffChannel.send(Resource.Loading())

            viewModel.companyRepository.getCompanyStaffList(queryParams)
                .collect(CompanyStaffCollector(viewModel))
        } catch (e: Exception) {
            // Exceptions from the flow or the collector become an Error, and a null message
            // becomes the text "null".
            viewModel.staffChannel.send(Resource.Error(message = e.message.toString()))
        }
    }
}
