/*
 * Reports edit-reason requests on editReasonChannel in the same way as category changes. A
 * successful response with a null body sends nothing.
 */
package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import retrofit2.Response
import com.elverel.app.data.model.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class EditReasonCollector(val model:PeopleViewModel):FlowCollector<Response<ApiResponse>> {
   override suspend fun emit(value: Response<ApiResponse>) {
      if (value.isSuccessful()){
         value.body()?.let {
            if (it.status == true){
               model.editReasonChannel.send(Resource.Success(it))
            }else{
               // Uses the server's message and falls back to the HTTP status message when that is
               // null.
               model.editReasonChannel.send(Resource.Error(it.message ?: value.message()))
            }
         }
      }else{
         model.editReasonChannel.send(Resource.Error(value.message()))
      }
   }

}
