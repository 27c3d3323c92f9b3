/*
 * Reports the outcome of a category-change request on categoryChangeChannel, passing the whole
 * ApiResponse body on success.
 */
package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import retrofit2.Response
import com.elverel.app.data.model.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class CategoryChangeCollector(private val model: PeopleViewModel) : FlowCollector<Response<ApiResponse>>{
   override suspend fun emit(value: Response<ApiResponse>) {
      if (value.isSuccessful()){
         value.body()?.let {
            // Comparing with true treats a null status like false, so it yields Error. The body's
            // message is used first, with the HTTP status message as the fallback.
            if (it.status == true){
               model.categoryChangeChannel.send(Resource.Success(it))
            }else{
               model.categoryChangeChannel.send(Resource.Error(it.message ?: value.message()))
            }
         }
      }else{
         model.categoryChangeChannel.send(Resource.Error(value.message()))
      }
   }
}
