/*
 * Forwards each emitted list of recommended companies to the recommended local channel as Success.
 * There is no Loading or Error path, and an empty list is still sent.
 */
package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource
import com.elverel.app.data.model.RecommendedCompany
import kotlinx.coroutines.flow.FlowCollector

class RecommendedLocalCollector(private val viewModel: CompanyViewModel) :
    FlowCollector<List<RecommendedCompany>> {

    override suspend fun emit(value: List<RecommendedCompany>) {
        viewModel.recommendedLocalChannel.send(Resource.Success(data = value))
    }
}
