/*
 * Sends Loading on executivesChannel, then lets ExecutivesCompetitorsCollector turn the repository
 * flow into results.
 */
package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource

suspend fun CompanyViewModel.fetchCompaniesExecutivesCompetitorsList(
    data: HashMap<String, String>
) {
    try {
        executivesChannel.send(Resource.Loading())
        companyRepository.getCompaniesExecutivesCompetitorsList(
            data
        ).collect(ExecutivesCompetitorsCollector(this))
    } catch (e: Exception) {
        // Any exception, including one thrown by the collector, becomes Error here, and a null
        // message reads "null".
        executivesChannel.send(
            Resource.Error(
                e.message.toString()))
    }
}
