/*
 * Turns each Retrofit response for buyer-group members into a Resource sent on the view model's
 * bgMembersChannel, as Success for a member list or Error for a false status or HTTP failure.
 */
package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import retrofit2.Response
import com.elverel.app.data.model.BGMembersModel
import kotlinx.coroutines.flow.FlowCollector

class BgMembersCollector(val model: PeopleViewModel):FlowCollector<Response<BGMembersModel>> {
   override suspend fun emit(value: Response<BGMembersModel>) {
      if (value.isSuccessful()){
         val body = value.body()
         if (body != null){
            if (body.status){
               // A successful response with a null body, a null list or an empty list sends
               // nothing, so the receiver gets no update.
               body.response?.let {
                  if (it.isNotEmpty()) model.bgMembersChannel.send(Resource.Success(it))
               }
            }else{
               model.bgMembersChannel.send(Resource.Error(body.message ?: value.message()))
            }
         }
      }else{
         model.bgMembersChannel.send(Resource.Error(value.message()))
      }
   }
}
