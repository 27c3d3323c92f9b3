/*
 * Forwards buyer-group responses to the view model's buyerGroupsChannel, as Success carrying the
 * body's response or as Error with a message. A successful response with a null body sends
 * nothing.
 */
package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import retrofit2.Response
import com.elverel.app.data.model.DorneRexModel
import kotlinx.coroutines.flow.FlowCollector

class BuyerGroupsCollector(val model: PeopleViewModel):FlowCollector<Response<DorneRexModel>> {
   override suspend fun emit(value: Response<DorneRexModel>) {
      if (value.isSuccessful()){
         val body = value.body()
         if (body != null){
            if (body.status){
               model.buyerGroupsChannel.send(Resource.Success(body.response))
            }else{
               model.buyerGroupsChannel.send(Resource.Error(body.message.toString()))
            }
         }
      }else{
         // An HTTP failure reports the status message of the response itself.
         model.buyerGroupsChannel.send(Resource.Error(value.message()))
      }
   }

}
