/*
 * Maps each Retrofit response of the executives-and-competitors request to a Resource on the view
 * model's executivesChannel, so the screen gets Success or Error from one place.
 */
package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource
import com.elverel.app.data.model.CompanyExecutivesCompetitorsModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ExecutivesCompetitorsCollector(private val model: CompanyViewModel) : FlowCollector<Response<CompanyExecutivesCompetitorsModel>> {

    override suspend fun emit(value: Response<CompanyExecutivesCompetitorsModel>) {
        if (value.isSuccessful) {
            // A null body sends nothing, and any status other than true falls to the Error branch.
            value.body()?.let { it ->
                if (it.status == true) {
                    model.executivesChannel.send(
                        Resource.Success(it))
                } else {
                    model.executivesChannel.send(
                        Resource.Error(it.message.let { it!! }))
                }
            }
        } else {
            model.executivesChannel.send(
                Resource.Error(value.message()))
        }
    }
}
