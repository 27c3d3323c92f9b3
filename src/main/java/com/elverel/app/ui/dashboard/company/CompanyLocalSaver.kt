/*
 * Casts each collected value to a recommended-company list and sends it, wrapped as success, on
 * the view model's local company channel.
 */
package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource
import com.elverel.app.data.model.RecommendedCompany
import kotlinx.coroutines.flow.FlowCollector

class CompanyLocalSaver<T>(private val viewModel: CompanyViewModel): FlowCollector<T> {
    override suspend fun emit(it: T) {
        return viewModel.companyLocalChannel.send(Resource.Success(it as List<RecommendedCompany>))
    }
}
