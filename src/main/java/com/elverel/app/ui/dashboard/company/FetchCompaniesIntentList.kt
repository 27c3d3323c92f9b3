/*
 * Sends Loading on intentChannel, then collects the intent-list flow through IntentListCollector.
 */
package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource

suspend fun CompanyViewModel.fetchCompaniesIntentList(
    data: HashMap<String, String>
) {
    try {
        intentChannel.send(Resource.Loading())
        companyRepository.getCompaniesIntentList(
            data
        ).collect(IntentListCollector(this))
    } catch (e: Exception) {
        // Exceptions from the request or the collector land here, and a missing message becomes
        // "null".
        intentChannel.send(
            Resource.Error(
                e.message.toString()))
    }
}
