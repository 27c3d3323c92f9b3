/*
 * Turns each Retrofit response for archetype data into a Resource on the view model's
 * archyTypesChannel. It sends Success when the call succeeded and the body's status is true, and
 * Error otherwise.
 */
package com.elverel.app.ui.dashboard.people

import android.util.Log
import app.db.migration.Resource
import com.elverel.app.data.model.ArchyTypes
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ArchyTypesCollector(private val viewModel: PeopleViewModel): FlowCollector<Response<ArchyTypes>> {

    override suspend fun emit(apiResponse: Response<ArchyTypes>) {
        if (apiResponse.isSuccessful) {
            // A successful response with a null body sends nothing, so the channel gets no result
            // for that call.
            apiResponse.body()?.let {
                Log.e("followPerson", "Success :" + it)
                if(apiResponse.body()?.status == true)
                  viewModel.archyTypesChannel.send(Resource.Success(it))
                else
                    viewModel.archyTypesChannel.send(Resource.Error(apiResponse.message().toString()))

            }
        } else {
            Log.e("followPerson", "ERROR :" + apiResponse.message())
            viewModel.archyTypesChannel.send(Resource.Error(apiResponse.message()))


        }
    }
    }
